/*
 * Daily message screen that shows a randomly chosen ball image, a greeting with the user's display
 * name, and one message from R.array.universe_messages typed out. The message index moves forward
 * at most once per calendar day and is kept as JSON in shared preferences. If needsCheck is set
 * and the user is not pro, PermissionRequester runs first with GoalScreenAction codes 2 and 3.
 * Otherwise the message is shown right away. The continue button vibrates and then runs
 * GoalScreenAction code 0.
 */
package valrovel.com.mindset_achieveyourgoals

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import databinding.UniversalGoalBinding
import helpers.PermissionRequester
import app.onboarding3.ReminderHelper
import valrovel.com.mindset_achieveyourgoals.models.UniverseData
import kotlin.random.Random
import app.onboarding.GoalScreenAction
import app.onboarding.ResultDispatcher
import app.support.ActionRunnable

class UniversalGoalActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * The binding comes from GoalScreenAction code 1, and the cast throws if that returns any
     * other type.
     */
    private val binding by lazy { GoalScreenAction(this, 1).invoke() as UniversalGoalBinding }

    @JvmField var needsCheck = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result handler is registered before the request below is made.
        PermissionRequester.register(this, ResultDispatcher(1, this))

        // One of the drawables ic_universe_ball_1 to ic_universe_ball_3.
        val randomInt = Random.nextInt(1, 4)

        val resourceName = "ic_universe_ball_$randomInt"

        // getIdentifier returns 0 if no drawable has that name.
        val resourceId =
            resources.getIdentifier(resourceName, "drawable", packageName)

        val window = window

        ReminderHelper.setupEdgeToEdgeWithDefaults(
            activity = this,
            window = window,
            rootView = binding.root,
            first = false,
            second = false,
            mask = 40
        )


        setContentView(binding.root)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // A null bundle logs the event without parameters.
        val bundle = null
        firebaseAnalytics.logEvent("universe_message_read", bundle)

        Glide.with(this).load(resourceId).into(binding.universeImage)

        if (needsCheck && !ReminderHelper.isProUser(this)) {
            PermissionRequester.request(
                this,
                GoalScreenAction(this, 2),
                GoalScreenAction(this, 3)
            )
        } else {
            updateUniverseMessage()
        }
        val displayName = ReminderHelper.getDisplayName(this)

        binding.titleView.text = getString(R.string.greet_again, displayName)
        binding.continueButton.setOnClickListener(this)
    }

    fun updateUniverseMessage() {
        val universeData = ReminderHelper.getUniverseData(this)
        val universeArray = resources.getStringArray(R.array.universe_messages)
        val todayDate = ReminderHelper.getTodayDate()
        // The index only changes when the stored date differs from today.
        if (universeData.lastUpdateDate != todayDate) {
            val zeroIndex = 59
            // The index cycles from 0 to 59, so 10 becomes 11 and 59 wraps to 0; the message array
            // must hold at least 60 entries.
            val newIndex = if (universeData.count >= zeroIndex) 0 else universeData.count + 1
            val newUniverseData = UniverseData(
                count = newIndex,
                lastUpdateDate = todayDate
            )

            val prefs = getSharedPreferences("manifest_shared_preference", MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putString("universe_data", Gson().toJson(newUniverseData))
            editor.apply()

            val message = universeArray[newIndex]
            binding.universeMessage.startTyping(message)
        } else {
            // On the same day, the stored index is reused, so the message shown repeats.
            val message = universeArray[universeData.count]
            binding.universeMessage.startTyping(message)
        }
    }

    override fun onClick(view: View) {
        if (view == binding.continueButton) {
            val action = GoalScreenAction(this, 0)
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            val effect = VibrationEffect.createOneShot(
                300,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
            vibrator.vibrate(effect)
            // The 300 ms delay matches the vibration length, so the action runs after the buzz
            // ends.
            Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(22, action), 300)
        }
    }

}
