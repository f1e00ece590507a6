/*
 * Runs a multi-step onboarding flow inside one activity, where the integer stage picks which
 * pre-inflated layout is visible. updateStage renders that stage: it builds the stage's list
 * adapter on the first visit and restores saved selections from the shared OnBoarding model.
 * onClick checks the current selection on Next, copies it into onboardingData, logs an analytics
 * event and advances; Back steps in reverse and may drop the adapter of a stage that has no saved
 * answer. An add-item overlay lets users type their own goals, timelines and affirmations.
 * Progress and answers go to shared preferences as Gson JSON on pause and come back in onCreate,
 * and the last step checks permissions before asking ManifestViewModel to generate the manifest.
 */
package valrovel.com.mindset_achieveyourgoals.newOnboarding

import app.onboarding.OnBoardingAdapter
import app.adapters.MultiTypeAdapter
import app.adapters.OnBoardingAdapter as OnBoardingItemsAdapter
import timber.log.Timber
import app.databinding.ActivityOnboardingBinding
import app.databinding.ScrollCardBinding2
import app.databinding.StageEightBinding
import app.databinding.StageFourBinding
import app.databinding.StageFourteenBinding
import app.databinding.StageNineBinding
import app.databinding.StageOneBinding
import app.databinding.StageThirteenBinding
import app.databinding.StageThreeBinding
import app.databinding.StageTwoBinding
import app.onboarding2.ConfirmTextCallback
import app.onboarding2.GoalItemsCallback
import app.onboarding2.GridSpanSizeLookup
import app.onboarding2.ItemsCallbackSimple
import app.onboarding2.PermissionResultCallback as LauncherResultCallback
import app.onboarding2.OnboardingClickHandler as LinkClickAction
import app.onboarding2.StageViewsProvider as OnboardingAction
import app.onboarding2.VisionBoardCallback as OnboardingCallback
import app.onboarding2.ItemsCallback as OptionItemsCallback
import app.onboarding2.StageElevenAnimationEndListener
import app.onboarding2.OnboardingStageTask as StageRunnable
import androidx.core.view.ViewCompat
import app.onboarding3.OnboardingScreen
import app.onboarding3.OnboardingStage
import app.onboarding3.StageLookup
import app.onboarding3.ReminderHelper
import app.billing.ManifestViewModel
import valrovel.com.mindset_achieveyourgoals.R
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.belnezo.supergradienttextview.GradientTextView
import app.onboarding.OnBoardingController
import app.onboarding2.ItemsCallback as ItemSelectionCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import valrovel.com.mindset_achieveyourgoals.models.OnBoarding
import valrovel.com.mindset_achieveyourgoals.models.OnBoardingAddItem
import valrovel.com.mindset_achieveyourgoals.models.OnBoardingItems
import valrovel.com.mindset_achieveyourgoals.models.OnBoardingVisionBoard
import valrovel.com.mindset_achieveyourgoals.models.PracticeTime
import app.onboarding2.ItemsCallback as ItemSelectionHandler
import app.util.AppContextHolder

/**
 * All stage layouts are inflated up front inside ActivityOnboardingBinding and switched by
 * visibility. The activity is the OnClickListener for every button and card, and onClick tells
 * them apart by comparing the clicked view. From STAGE_SEVEN on, binding fields run one ahead of
 * stage numbers: STAGE_SEVEN renders into stageEightUI, STAGE_ELEVEN into stageTwelveUI and
 * STAGE_FOURTEEN into stageFifteenUI.
 */
class OnBoardingActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Holds the current step as an OnboardingStage value and starts at STAGE_ONE. onPause writes
     * it to shared preferences, and onCreate reads it back unless the stored value equals
     * defaultStage.
     */
    @JvmField var stage = OnboardingStage.STAGE_ONE.value
    lateinit var binding: ActivityOnboardingBinding
    /**
     * onCreate assigns each binding from an included layout of binding. All of them must be set
     * before updateStage or setClickListeners runs, because both read several of them.
     * stageFiveUI, stageSixUI and stageSevenUI share the StageFourBinding type.
     */
    lateinit var stageOneUI: StageOneBinding
    lateinit var stageTwoUI: StageTwoBinding
    lateinit var stageThreeUI: StageThreeBinding
    lateinit var stageFourUI: StageFourBinding
    lateinit var stageFiveUI: StageFourBinding
    lateinit var stageSixUI: StageFourBinding
    lateinit var stageSevenUI: StageFourBinding
    lateinit var stageEightUI: StageEightBinding
    lateinit var stageNineUI: StageNineBinding
    lateinit var stageTenUI: ScrollCardBinding2
    lateinit var stageElevenUI: StageTwoBinding
    lateinit var stageTwelveUI: ScrollCardBinding2
    lateinit var stageThirteenUI: StageThirteenBinding
    lateinit var stageFourteenUI: StageFourteenBinding
    lateinit var stageFifteenUI: StageFourteenBinding

    /**
     * Each adapter is built on its stage's first visit and kept for later visits, so selections
     * survive moving back and forward. clearStageAdapter sets one to null when the user backs out
     * of a stage that has no saved answer, and the next visit then rebuilds it from resources.
     */
    var stageFourAdapter: OnBoardingItemsAdapter? = null
    var stageFiveAdapter: OnBoardingItemsAdapter? = null
    var stageSixAdapter: OnBoardingItemsAdapter? = null
    var stageSevenAdapter: OnBoardingItemsAdapter? = null
    @JvmField var stageEightAdapter: OnBoardingItemsAdapter? = null
    var stageNineAdapter: OnBoardingItemsAdapter? = null
    /**
     * affirmationAdapter serves STAGE_ELEVEN. Through getAddItemForStage it also receives typed
     * entries on every stage other than STAGE_EIGHT and STAGE_NINE.
     */
    @JvmField var affirmationAdapter: OnBoardingItemsAdapter? = null
    @JvmField var practiceTimeAdapter: OnBoardingItemsAdapter? = null
    /**
     * Holds the PracticeTime rows of STAGE_FOURTEEN; scheduleReminders writes reminder texts back
     * into those rows.
     */
    @JvmField var reminderAdapter: MultiTypeAdapter? = null
    /**
     * Holds OnBoardingVisionBoard entries. Unlike the item adapters, its selectItem takes a list
     * index rather than an item.
     */
    @JvmField var visionBoardAdapter: OnBoardingAdapter? = null

    /**
     * Collects the answers from all stages. onCreate replaces it with the JSON saved in
     * preferences and onPause writes it back, so answers outlive the process only through that
     * round trip.
     */
    @JvmField var onboardingData = OnBoarding()
    lateinit var manifestViewModel: ManifestViewModel

    /**
     * scheduleReminders reuses these calendars and overwrites each timeInMillis before reading it;
     * a value of 0 there means the time text did not parse.
     */
    val reminderOneCalendar: Calendar = Calendar.getInstance()
    val lastReminderCalendar: Calendar = Calendar.getInstance()
    val reminderTwoCalendar: Calendar = Calendar.getInstance()

    /**
     * Tracks the interstitial screens after STAGE_SIX. While it is not ALL_SET, Next on STAGE_SIX
     * shows FAKE_ANALYSIS without advancing. Once it is ALL_SET, Next resets it and moves on,
     * while Back only resets it and leaves stage alone.
     */
    @JvmField var subStage = OnboardingScreen.FAKE_ANALYSIS

    /**
     * OnboardingAction(1, this) builds this value on first access. hideStageViews casts the result
     * to List<View>, so it has to be a list of views.
     */
    val hiddenViews by lazy(OnboardingAction(1, this))

    /**
     * Both launchers are field initializers, so they are registered during construction, before
     * the activity is started, as the Activity Result API requires. The result of the notification
     * permission request goes to LauncherResultCallback(0, this).
     */
    val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), LauncherResultCallback(0, this))

    /**
     * Results from activities started through this launcher go to LauncherResultCallback(1, this).
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LauncherResultCallback(1, this))

    companion object {
        // Marks "no stored stage": onCreate skips a stored stage equal to this value, so stage
        // keeps its STAGE_ONE start.
        const val defaultStage = 0

        // Returns the month six months ahead as a full month name and a four-digit year, in the
        // default locale. Calendar.add carries into the year, so month 10 plus six gives month 4
        // of the next year. STAGE_NINE uses it to fill the first timeline option.
        @JvmStatic
        fun sixMonthsFromNow(): String {
            val calendar = Calendar.getInstance().apply { add(Calendar.MONTH, 6) }
            return SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.time)
        }

        // Turns a 12-hour clock string into today's date at that hour and minute, with seconds and
        // milliseconds set to zero; for example "07:30 PM" gives today at 19:30:00.000. Parsing
        // uses the default locale, so the AM/PM marker must be written the way that locale writes
        // it. A ParseException or a null parse result gives 0L, and scheduleReminders skips saving
        // in that case.
        @JvmStatic
        fun parseTimeToMillis(time: String): Long {
            return try {
                val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
                sdf.parse(time)?.let { date ->
                    Calendar.getInstance().apply {
                        // The parsed Date holds only a time of day on the formatter's base date.
                        // Only HOUR_OF_DAY and MINUTE are copied, onto a Calendar set to the
                        // current moment, which keeps today's date.
                        val timeCal = Calendar.getInstance().apply { setTime(date) }
                        set(Calendar.HOUR_OF_DAY, timeCal.get(Calendar.HOUR_OF_DAY))
                        set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE))
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.timeInMillis
                } ?: 0L
            } catch (e: ParseException) {
                Timber.e(e, "Failed to parse time: $time")
                0L
            }
        }

        // Lowercases only the first character, so "End of year" becomes "end of year"; an empty
        // string comes back unchanged. STAGE_TEN uses it to fit the timeline into a sentence.
        @JvmStatic
        fun lowercaseFirst(text: String): String =
            text.replaceFirstChar { it.lowercaseChar() }
    }

    /**
     * Opens the shared add-item overlay for the current stage. The layout that getAddItemForStage
     * picks is hidden, the overlay and Back are shown, and Next is enabled so that pressing it
     * submits the typed text through onClick. The call in onClick passes null, which leaves the
     * field's text unchanged.
     */
    fun showAddItemPanel(prefillText: String?) {
        getAddItemForStage().subLayout?.visibility = View.GONE
        (binding.includeAddItem.layout as ConstraintLayout).visibility = View.VISIBLE
        binding.backButton.visibility = View.VISIBLE
        val editText = binding.includeAddItem.content as EditText

        if (!prefillText.isNullOrEmpty()) {
            editText.setText(prefillText)
            // Puts the cursor after the prefilled text.
            editText.setSelection(editText.text.length)
        }

        // Next gets a different background on STAGE_ELEVEN. When the overlay closes,
        // hideAddItemPanel and onBackPressed set another background.
        if (stage == OnboardingStage.STAGE_ELEVEN.value) {
            binding.nextButton.setBackgroundResource(2131231063)
        } else {
            binding.nextButton.setBackgroundResource(2131231132)
        }

        // Next is enabled even when the field is empty. The blank and too-short checks happen in
        // onClick, which shows a toast and keeps the overlay open.
        enableNext()

        // The keyboard is requested only after the field takes focus, because showSoftInput acts
        // on the focused view.
        if (editText.requestFocus()) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Makes this activity the click listener of every view that onClick compares against.
     * setOnClickListener replaces any earlier listener, so calling this on every updateStage does
     * not stack handlers.
     */
    fun setClickListeners() {
        (stageOneUI.button as Button).setOnClickListener(this)
        binding.nextButton.setOnClickListener(this)
        (stageElevenUI.N as Button).setOnClickListener(this)
        (stageThirteenUI.button as Button).setOnClickListener(this)
        binding.backButton.setOnClickListener(this)

        (stageNineUI.card as CardView).setOnClickListener(this)
        stageTenUI.card.setOnClickListener(this)
        stageTwelveUI.card.setOnClickListener(this)

        ((stageElevenUI.O as StageThreeBinding).child as ImageView).setOnClickListener(this)
    }

    /**
     * Fills stageTwoUI's three text views for one interstitial screen. The progress value is read
     * before anything changes and is one past the bar's current value. Only ALL_SET,
     * FAKE_ANALYSIS, LOADING and DONE_LOADING apply it: with the bar at 6 those screens show 7,
     * while WELCOME leaves it at 6. Any other OnboardingScreen value only hides the stage views
     * and shows stageTwoUI.M.
     */
    fun showSubStage(subStage: OnboardingScreen) {
        val progress = binding.progressBar.progress + 1
        // Clears the stage that was visible before stageTwoUI.M is shown.
        hideStageViews()
        (stageTwoUI.M as NestedScrollView).visibility = View.VISIBLE
        when (subStage) {
            // The ALL_SET text is formatted with the saved user name.
            OnboardingScreen.ALL_SET -> {
                binding.progressBar.progress = progress
                (stageTwoUI.N as TextView).visibility = View.GONE
                (stageTwoUI.P as TextView).visibility = View.VISIBLE
                (stageTwoUI.O as TextView).visibility = View.GONE
                (stageTwoUI.P as TextView).text = getString(2131952178, onboardingData.userName)
            }

            OnboardingScreen.WELCOME -> {
                (stageTwoUI.N as TextView).visibility = View.GONE
                (stageTwoUI.P as TextView).visibility = View.VISIBLE
                (stageTwoUI.O as TextView).visibility = View.VISIBLE
                (stageTwoUI.P as TextView).text = getString(2131952227)
                (stageTwoUI.O as TextView).text = getString(2131952226)
            }

            // FAKE_ANALYSIS hides both footer buttons, so Next and Back cannot leave this screen.
            // The only continuation queued here is StageRunnable(4, this), posted to the main
            // thread for 4000 ms later.
            OnboardingScreen.FAKE_ANALYSIS -> {
                // The event name is passed to Firebase Analytics exactly as written.
                logAnalyticsEvent("ONBOARIDNG_DID_YOU_KNOW")
                binding.progressBar.progress = progress
                binding.nextButton.visibility = View.GONE
                binding.backButton.visibility = View.GONE
                (stageTwoUI.N as TextView).visibility = View.VISIBLE
                (stageTwoUI.P as TextView).visibility = View.VISIBLE
                (stageTwoUI.O as TextView).visibility = View.VISIBLE
                (stageTwoUI.N as TextView).text = getString(2131952179)
                (stageTwoUI.P as TextView).text = getString(2131952181)
                (stageTwoUI.O as TextView).text = getString(2131952180)
                ReminderHelper.linkifyText(
                    stageTwoUI.O as TextView, getString(2131952255),
                    LinkClickAction(0),
                    2131100486, true, false
                )
                Handler(Looper.getMainLooper()).postDelayed(StageRunnable(4, this), 4000L)
            }

            // submitOnboarding shows LOADING while the manifest is being generated.
            OnboardingScreen.LOADING -> {
                logAnalyticsEvent("ONBOARIDNG_PUTTING_EVERYTHING_TOGETHER")
                binding.progressBar.progress = progress
                (stageTwoUI.N as TextView).visibility = View.VISIBLE
                (stageTwoUI.P as TextView).visibility = View.GONE
                (stageTwoUI.O as TextView).visibility = View.GONE
                (stageTwoUI.N as TextView).text = getString(2131952185)
            }

            OnboardingScreen.DONE_LOADING -> {
                binding.progressBar.progress = progress
                (stageTwoUI.N as TextView).visibility = View.VISIBLE
                (stageTwoUI.P as TextView).visibility = View.GONE
                (stageTwoUI.O as TextView).visibility = View.GONE
                (stageTwoUI.N as TextView).text = getString(2131951734)
            }

            else -> {}
        }
    }

    /**
     * Plays the exit animation on the panel inside stageElevenUI, the layout shown on STAGE_TEN.
     * If the panel is already GONE it returns early, so the animation does not replay. What
     * follows the end of the animation is left to StageElevenAnimationEndListener.
     */
    fun hideStageElevenPanel() {
        val panel = (stageElevenUI.O as StageThreeBinding).container as ConstraintLayout
        if (panel.visibility == View.GONE) {
            return
        }
        val animation = AnimationUtils.loadAnimation(this, R.anim.onboarding_panel_out)
        animation.setAnimationListener(StageElevenAnimationEndListener(this))
        panel.startAnimation(animation)
    }

    /**
     * Clears both isEnabled and isClickable. enableNext sets both back, and in this file the two
     * flags always change together.
     */
    fun disableNext() {
        binding.nextButton.isEnabled = false
        binding.nextButton.isClickable = false
    }

    /**
     * If the panel inside stageElevenUI is GONE, StageRunnable(0, this) is posted for 500 ms
     * later. If the panel is already visible, nothing is queued.
     */
    fun delayStageEleven() {
        if (((stageElevenUI.O as StageThreeBinding).container as ConstraintLayout).visibility == View.GONE) {
            Handler(Looper.getMainLooper()).postDelayed(StageRunnable(0, this), 500L)
        }
    }

    fun enableNext() {
        binding.nextButton.isEnabled = true
        binding.nextButton.isClickable = true
    }

    /**
     * Maps the current stage to the layout the add-item overlay covers and to the adapter that
     * receives typed entries. STAGE_EIGHT uses stageNineUI with stageEightAdapter and is the only
     * case that sets errorMessage, so onClick enforces the ten-character minimum only there.
     * STAGE_NINE uses stageTenUI with stageNineAdapter, and every other stage falls through to
     * stageTwelveUI with affirmationAdapter.
     */
    fun getAddItemForStage(): OnBoardingAddItem {
        return when (stage) {
            OnboardingStage.STAGE_EIGHT.value -> {
                val layout = stageNineUI.container as ConstraintLayout
                OnBoardingAddItem(layout, stageEightAdapter, errorMessage = "Set proper goal", lengthErrorMessage = "Goal can't be empty")
            }

            OnboardingStage.STAGE_NINE.value -> {
                val layout = stageTenUI.container
                OnBoardingAddItem(layout, stageNineAdapter, lengthErrorMessage = "Timeline can't be empty")
            }

            else -> {
                val layout = stageTwelveUI.container
                OnBoardingAddItem(layout, affirmationAdapter, lengthErrorMessage = "Affirmation can't be empty")
            }
        }
    }

    /** First: goal options for the chosen goal area, second: affirmation options. */
    fun getGoalAreaOptions(): Pair<Array<String>, Array<String>> {
        // toString turns a null goal area into "null", which matches no keyword and so selects the
        // else pair. The keywords are tested in order and the first substring match wins.
        val goalArea = onboardingData.goalArea.toString()
        return when {
            goalArea.contains("Wealth") -> {
                Pair(resources.getStringArray(2130903057), resources.getStringArray(2130903044))
            }

            goalArea.contains("Health") -> {
                Pair(resources.getStringArray(2130903053), resources.getStringArray(2130903040))
            }

            goalArea.contains("Personal") -> {
                Pair(resources.getStringArray(2130903054), resources.getStringArray(2130903041))
            }

            goalArea.contains("Relationship") -> {
                Pair(resources.getStringArray(2130903055), resources.getStringArray(2130903042))
            }

            else -> {
                Pair(resources.getStringArray(2130903056), resources.getStringArray(2130903043))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun hideStageViews() {
        // Every view in hiddenViews is set to GONE; each caller then makes its own screen visible.
        for (view in hiddenViews as List<View>) {
            view.visibility = View.GONE
        }
    }

    fun hideKeyboard(view: View) {
        // The window token comes from the given view, so the keyboard is closed for the window
        // that holds that view.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Renders the current stage from scratch. It sets progress, hides all stage views, applies
     * edge-to-edge bars and the footer rules, and reattaches listeners. It then shows the stage's
     * layout and either builds the adapter on the first visit or only refreshes Next from the
     * saved answer. It is called after every change to stage, from onCreate, onClick and
     * onBackPressed.
     */
    fun updateStage() {
        // If findSeekBarProgress returns null, the bar keeps its current value.
        binding.progressBar.progress = StageLookup.findSeekBarProgress(stage) ?: binding.progressBar.progress
        hideStageViews()

        val helper = ReminderHelper
        // lightSystemBars is false only on STAGE_ONE.
        ReminderHelper.setupEdgeToEdge(this, window, binding.root, lightSystemBars = stage != OnboardingStage.STAGE_ONE.value)

        // Footer rules: STAGE_ONE and STAGE_TEN hide Next, Back and the spacer. STAGE_TWO to
        // STAGE_SEVEN and STAGE_ELEVEN show Next without Back, and every other stage shows both.
        // For example, STAGE_NINE shows both buttons while STAGE_ELEVEN shows only Next.
        if (stage != OnboardingStage.STAGE_ONE.value && stage != OnboardingStage.STAGE_TEN.value) {
            if (stage != OnboardingStage.STAGE_SEVEN.value && stage != OnboardingStage.STAGE_ELEVEN.value &&
                stage != OnboardingStage.STAGE_SIX.value && stage != OnboardingStage.STAGE_FIVE.value &&
                stage != OnboardingStage.STAGE_FOUR.value && stage != OnboardingStage.STAGE_THREE.value &&
                stage != OnboardingStage.STAGE_TWO.value
            ) {
                binding.nextButton.visibility = View.VISIBLE
                binding.backButton.visibility = View.VISIBLE
                binding.space.visibility = View.VISIBLE
            } else {
                binding.backButton.visibility = View.GONE
                binding.nextButton.visibility = View.VISIBLE
                binding.space.visibility = View.VISIBLE
            }
        } else {
            binding.space.visibility = View.GONE
            binding.nextButton.visibility = View.GONE
            binding.backButton.visibility = View.GONE
        }

        setClickListeners()

        when (stage) {
            OnboardingStage.STAGE_ONE.value -> {
                stageOneUI.root.visibility = View.VISIBLE
            }

            // STAGE_TWO makes no root visible itself and draws through showSubStage(WELCOME).
            // Insets are requested again after the edge-to-edge change above.
            OnboardingStage.STAGE_TWO.value -> {
                ViewCompat.requestApplyInsets(binding.root)
                enableNext()
                showSubStage(OnboardingScreen.WELCOME)
            }

            OnboardingStage.STAGE_THREE.value -> {
                stageThreeUI.root.visibility = View.VISIBLE

                val editText = stageThreeUI.child as EditText
                editText.requestFocus()
                if (editText.requestFocus()) {
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                }

                // A saved name is put back with the cursor at its end, and Next is enabled. With
                // no saved name, Next starts disabled. Text changes in the field go to
                // ConfirmTextCallback through the watcher added below.
                if (!onboardingData.userName.isNullOrEmpty()) {
                    editText.setText(onboardingData.userName)
                    editText.setSelection(onboardingData.userName!!.length)
                    enableNext()
                } else {
                    disableNext()
                }

                ReminderHelper.addTextWatcher(editText, ConfirmTextCallback(this))
            }

            OnboardingStage.STAGE_FOUR.value -> {
                // STAGE_FOUR is the first question and keeps one answer. The keyboard opened on
                // STAGE_THREE is closed through the name field, and title2 receives the question
                // number.
                hideKeyboard(stageThreeUI.child as EditText)
                (stageFourUI.scroll as NestedScrollView).visibility = View.VISIBLE
                (stageFourUI.title2 as TextView).text = getString(2131952189, "1")
                (stageFourUI.title1 as TextView).text = getString(2131952186, with(ReminderHelper) { onboardingData.userName.ifEmptyOrNull() })
                disableNext()

                // The adapter is built only on the first visit; later visits only refresh Next
                // from the saved answer.
                if (stageFourAdapter == null) {
                    Timber.d("Stage Four")
                    val options = resources.getStringArray(2130903063)
                    val optionValues = resources.getStringArray(2130903064)

                    // originalPosition is one-based, so the first option gets 1.
                    val items = ArrayList(options.mapIndexed { i, opt -> OnBoardingItems(item = opt, originalPosition = i + 1) })
                    // options and optionValues are parallel arrays: the item for options[i] gets
                    // optionValues[i] as its selectedItemText. optionValues therefore needs at
                    // least as many entries as options.
                    for (mItem in items) mItem.selectedItemText = optionValues[items.indexOf(mItem)]

                    Timber.d("ITEM_RECEIVED: ${Gson().toJson(items)}")
                    stageFourAdapter = OnBoardingItemsAdapter(this, items, stage)
                    // The saved answer is matched by exact text and selected exclusively. If no
                    // option has that text, nothing is selected and Next stays disabled.
                    onboardingData.questionOneAnswer?.takeIf { it.isNotEmpty() }?.let {
                        val answerItem = items.find { it.item == onboardingData.questionOneAnswer }

                        if (answerItem != null) {
                            enableNext()
                            stageFourAdapter?.selectItemExclusive(answerItem)
                        }
                    }

                    stageFourAdapter?.setListener(ItemSelectionCallback(16, this))
                    (stageFourUI.recyclerView as RecyclerView).adapter = stageFourAdapter
                } else {
                    onboardingData.questionOneAnswer?.takeIf { it.isNotEmpty() }?.let { enableNext() }
                }
            }

            OnboardingStage.STAGE_FIVE.value -> {
                (stageFiveUI.scroll as NestedScrollView).visibility = View.VISIBLE
                (stageFiveUI.title2 as TextView).text = getString(2131952189, "2")
                (stageFiveUI.title1 as TextView).text = getString(2131952187)
                disableNext()

                if (stageFiveAdapter == null) {
                    // Question two can keep several answers; the loop below restores each saved
                    // one.
                    val options = resources.getStringArray(2130903065)

                    val items = ArrayList(options.mapIndexed { i, opt -> OnBoardingItems(item = opt, originalPosition = i + 1) })
                    stageFiveAdapter = OnBoardingItemsAdapter(this, items, stage)
                    // Each saved answer found in the list is set to unselected and passed to
                    // selectItem; any other saved answer is added as a custom item.
                    onboardingData.questionTwoAnswer?.takeIf { it.isNotEmpty() }?.let { answers ->
                        for (answer in answers) {
                            val answerItem = items.find { it.item == answer.item }

                            if (answerItem != null) {
                                stageFiveAdapter?.let {
                                    answerItem.isSelected = false
                                    it.selectItem(answerItem)
                                }
                            } else {
                                // If answer is self-added, add it to the adapter
                                stageFiveAdapter?.addGoal(answer.item)
                            }
                        }
                    }
                    (stageFiveUI.recyclerView as RecyclerView).adapter = stageFiveAdapter
                    stageFiveAdapter?.setListener(ItemSelectionHandler(17, this))
                } else {
                    onboardingData.questionTwoAnswer?.takeIf { it.isNotEmpty() }?.let { enableNext() }
                }
            }

            // STAGE_SIX follows STAGE_FIVE's pattern for question three. onClick intercepts Next
            // on this stage to show the interstitial screens.
            OnboardingStage.STAGE_SIX.value -> {
                (stageSixUI.scroll as NestedScrollView).visibility = View.VISIBLE
                (stageSixUI.title2 as TextView).text = getString(2131952189, "3")
                (stageSixUI.title1 as TextView).text = getString(2131952188)
                disableNext()

                if (stageSixAdapter == null) {
                    val options = resources.getStringArray(2130903066)

                    val items = ArrayList(options.mapIndexed { i, opt -> OnBoardingItems(item = opt, originalPosition = i + 1) })
                    stageSixAdapter = OnBoardingItemsAdapter(this, items, stage)
                    onboardingData.questionThreeAnswer?.takeIf { it.isNotEmpty() }?.let { answers ->
                        for (answer in answers) {
                            val answerItem = items.find { it.item == answer.item }
                            if (answerItem != null) {
                                stageSixAdapter?.let {
                                    answerItem.isSelected = false
                                    it.selectItem(answerItem)
                                }
                            } else {
                                stageSixAdapter?.addGoal(answer.item)
                            }
                        }
                    }

                    (stageSixUI.recyclerView as RecyclerView).adapter = stageSixAdapter
                    stageSixAdapter?.setListener(OptionItemsCallback(1, this))
                } else {
                    onboardingData.questionThreeAnswer?.takeIf { it.isNotEmpty() }?.let { enableNext() }
                }
            }

            OnboardingStage.STAGE_SEVEN.value -> {
                // STAGE_SEVEN picks one goal area and renders into stageEightUI. The chosen text
                // later selects the option arrays in getGoalAreaOptions and sets the titles on
                // STAGE_EIGHT.
                stageEightUI.root.visibility = View.VISIBLE
                (stageEightUI.title as TextView).text = getString(2131952222, with(ReminderHelper) { onboardingData.userName.ifEmptyOrNull() })
                disableNext()

                if (stageSevenAdapter == null) {
                    val items = ArrayList(resources.getStringArray(2130903051).mapIndexed { i, opt ->
                        OnBoardingItems(item = opt, originalPosition = i + 1)
                    })
                    stageSevenAdapter = OnBoardingItemsAdapter(this, items, stage)
                    // The saved goal area is matched by exact text; a match is selected
                    // exclusively and enables Next.
                    onboardingData.goalArea?.takeIf { it.isNotEmpty() }?.let {
                        items.find { it.item == onboardingData.goalArea }?.let {
                            enableNext()
                            stageSevenAdapter?.selectItemExclusive(it)
                        }
                    }
                    stageSevenAdapter?.setListener(GoalItemsCallback(1, this))
                    (stageEightUI.content as RecyclerView).adapter = stageSevenAdapter
                } else {
                    onboardingData.goalArea?.takeIf { it.isNotEmpty() }?.let { enableNext() }
                }
            }

            OnboardingStage.STAGE_EIGHT.value -> {
                // STAGE_EIGHT picks the goal and renders into stageNineUI, using the options for
                // the goal area chosen on STAGE_SEVEN.
                stageNineUI.root.visibility = View.VISIBLE
                val optionsTitle = resources.getStringArray(2130903052)
                // The goal area is split on single spaces. The first word goes to title1 and the
                // second is formatted into title2, so a goal area "A B C" shows "A" and a title
                // built from "B". The text needs at least one space for splitGoal[1] to exist.
                val splitGoal = with(ReminderHelper) { onboardingData.goalArea.ifEmptyOrNull() }.split(" ")

                if (splitGoal[1] != "Something else") {
                    (stageNineUI.title1 as TextView).text = splitGoal[0]
                    (stageNineUI.title2 as TextView).text = getString(2131952205, splitGoal[1])
                } else {
                    (stageNineUI.title1 as TextView).text = optionsTitle[4]
                    (stageNineUI.title2 as TextView).text = getString(2131951728)
                }
                (binding.includeAddItem.content as EditText).hint = getString(2131952202)

                disableNext()

                if (stageEightAdapter == null) {
                    val options = getGoalAreaOptions().first
                    val items = ArrayList(options.mapIndexed { i, opt -> OnBoardingItems(item = opt, originalPosition = i + 1) })

                    stageEightAdapter = OnBoardingItemsAdapter(this, items, stage)
                    // A saved goal found among the options is selected exclusively. A saved goal
                    // that is not among them was typed by the user and is added back through
                    // addGoal. Either way, Next is enabled.
                    onboardingData.goal?.takeIf { it.isNotEmpty() }?.let {
                        val goal = items.find { it.item == onboardingData.goal }
                        if (goal != null) {
                            stageEightAdapter?.selectItemExclusive(goal)
                        } else {
                            stageEightAdapter?.addGoal(with(ReminderHelper) { onboardingData.goal.ifEmptyOrNull() })
                        }
                        enableNext()
                    }
                    stageEightAdapter?.setListener(ItemsCallbackSimple(this))
                    (stageNineUI.recyclerView as RecyclerView).adapter = stageEightAdapter
                } else {
                    onboardingData.goal?.takeIf { it.isNotEmpty() }?.let { enableNext() }
                }
            }

            OnboardingStage.STAGE_NINE.value -> {
                // STAGE_NINE picks a timeline and renders into stageTenUI; the overlay hint is
                // formatted with the current year.
                stageTenUI.root.visibility = View.VISIBLE
                val year = Calendar.getInstance().get(Calendar.YEAR)
                (binding.includeAddItem.content as EditText).hint = getString(2131952197, year.toString())
                disableNext()

                if (stageNineAdapter == null) {
                    val options = resources.getStringArray(2130903058)
                    // The first three options are format templates: index 0 gets
                    // sixMonthsFromNow(), index 1 the current year and index 2 the next year.
                    // Later entries stay as written, so in year Y the second and third options
                    // read with Y and Y+1.
                    val processedOptions = options.mapIndexed { i, opt ->
                        when (i) {
                            0 -> String.format(opt, sixMonthsFromNow())
                            1 -> String.format(opt, Calendar.getInstance().get(Calendar.YEAR).toString())
                            2 -> String.format(opt, (Calendar.getInstance().get(Calendar.YEAR) + 1).toString())
                            else -> opt
                        }
                    }

                    val items = ArrayList(processedOptions.mapIndexed { i, opt ->
                        OnBoardingItems(item = opt, originalPosition = i + 1)
                    })
                    stageNineAdapter = OnBoardingItemsAdapter(this, items, stage)
                    // The option texts depend on the date when the adapter is built. A timeline
                    // saved in an earlier year may no longer match any option, and it is then
                    // added back as a custom entry through addGoal.
                    onboardingData.timeline?.takeIf { it.isNotEmpty() }?.let {
                        val timeline = items.find { it.item == onboardingData.timeline }
                        if (timeline != null) {
                            stageNineAdapter?.selectItemExclusive(timeline)
                        } else {
                            stageNineAdapter?.addGoal(with(ReminderHelper) { onboardingData.timeline.ifEmptyOrNull() })
                        }
                        enableNext()
                    }
                    stageNineAdapter?.setListener(OptionItemsCallback(0, this))
                    stageTenUI.recyclerView.adapter = stageNineAdapter
                } else {
                    onboardingData.timeline?.takeIf { it.isNotEmpty() }?.let { enableNext() }
                }
            }

            OnboardingStage.STAGE_TEN.value -> {
                // STAGE_TEN is a timed screen with no footer. It shows stageElevenUI, may queue
                // StageRunnable(0, this) through delayStageEleven, and queues StageRunnable(5,
                // this) for 3000 ms later. onPause stores a paused STAGE_TEN as STAGE_ELEVEN, and
                // Back on this stage finishes the activity.
                stageElevenUI.root.visibility = View.VISIBLE

                delayStageEleven()

                Handler(Looper.getMainLooper()).postDelayed(StageRunnable(5, this), 3000L)
                // The sentence combines the goal with the timeline, whose first letter is
                // lowercased.
                val text = getString(2131951974, onboardingData.goal, lowercaseFirst(with(ReminderHelper) { onboardingData.timeline.ifEmptyOrNull() }))
                (stageElevenUI.P as GradientTextView).text = text
            }

            OnboardingStage.STAGE_ELEVEN.value -> {
                // STAGE_ELEVEN picks affirmations in stageTwelveUI. Next is enabled at once
                // because a first visit preselects options.
                stageTwelveUI.root.visibility = View.VISIBLE
                (binding.includeAddItem.title as TextView).visibility = View.VISIBLE
                (binding.includeAddItem.content as EditText).hint = getString(2131952215)
                enableNext()

                if (affirmationAdapter == null) {
                    val options = getGoalAreaOptions().second
                    val items = ArrayList(options.mapIndexed { i, string ->
                        OnBoardingItems(item = string, originalPosition = i + 1)
                    })

                    if (onboardingData.affirmationArrayList.isNullOrEmpty()) {
                        // Preselect the first three affirmations and put a divider item after them
                        items.take(3).forEach { it.isSelected = true }
                        // Inserting at index 3 requires at least three options, and the divider
                        // moves every later option down by one index.
                        items.add(3, OnBoardingItems(1))
                    }
                    affirmationAdapter = OnBoardingItemsAdapter(this, items, stage)
                    // When saved affirmations exist, the block above adds no preselection or
                    // divider, so only the saved affirmations end up selected.
                    onboardingData.affirmationArrayList?.takeIf { it.isNotEmpty() }?.let { answers ->
                        for (answer in answers) {
                            val answerItem = items.find { it.item == answer.item }
                            if (answerItem != null) {
                                affirmationAdapter?.let {
                                    answerItem.isSelected = false
                                    it.selectItem(answerItem)
                                }
                            } else {
                                // If answer is self-added, add it to the adapter
                                affirmationAdapter?.addGoal(answer.item)
                            }
                        }
                    }
                    stageTwelveUI.recyclerView.adapter = affirmationAdapter

                    affirmationAdapter?.setListener(GoalItemsCallback(0, this))
                } else {
                    // On a revisit, Next follows the saved count: up to five enables it and more
                    // disables it. With no saved list, the earlier enableNext stays in effect.
                    // onClick separately refuses a new typed affirmation once five are selected.
                    onboardingData.affirmationArrayList?.takeIf { it.isNotEmpty() }?.let {
                        onboardingData.affirmationArrayList?.size?.let {
                            if (it <= 5) {
                                enableNext()
                            } else {
                                disableNext()
                            }
                        }
                    }
                }
            }

            OnboardingStage.STAGE_TWELVE.value -> {
                // STAGE_TWELVE is the vision board in stageThirteenUI, a grid of bundled images
                // plus images picked from the device.
                stageThirteenUI.root.visibility = View.VISIBLE
                disableNext()

                if (visionBoardAdapter == null) {
                    (stageThirteenUI.title as TextView).text = getString(2131952191, 0)
                    val visionBoardItems = ArrayList<OnBoardingVisionBoard>()
                    // The first entry is a default OnBoardingVisionBoard with no image; the
                    // bundled images follow it.
                    visionBoardItems.add(OnBoardingVisionBoard())

                    // Bundled images are looked up by the names vision_board_ic_1 to
                    // vision_board_ic_17. getIdentifier returns 0 for a missing name, and that
                    // name is skipped. originalPosition keeps the number from the name even when
                    // earlier numbers are missing.
                    for (i in 1..17) {
                        val resId = resources.getIdentifier("vision_board_ic_$i", "drawable", packageName)
                        if (resId != 0) {
                            visionBoardItems.add(OnBoardingVisionBoard(image = resId, originalPosition = i))
                        }
                    }

                    visionBoardAdapter = OnBoardingAdapter(this, visionBoardItems)
                    onboardingData.visionBoardArrayList?.takeIf { it.isNotEmpty() }?.let {
                        for (answer in it) {
                            // Saved bundled images are matched by drawable id and selected by
                            // their index. A saved entry with no matching id but with an imageURI
                            // is appended at the end, with originalPosition equal to the list size
                            // before the add, and then selected. updateVisionBoardCount replaces
                            // onboardingData.visionBoardArrayList with a new list, while the loop
                            // keeps reading the list captured in it.
                            val answerItem = visionBoardItems.find { item -> item.image == answer.image }
                            if (answerItem != null) {
                                visionBoardAdapter?.selectItem(visionBoardItems.indexOf(answerItem))
                            } else {
                                if (answer.imageURI != null) {
                                    // If answer is self-added, add it to the adapter
                                    visionBoardAdapter?.let { adapter ->
                                        adapter.getItems()?.let { items ->
                                            items.add(OnBoardingVisionBoard(imageURI = answer.imageURI, originalPosition = items.size))
                                            visionBoardAdapter?.selectItem(items.size - 1)
                                            updateVisionBoardCount()
                                        }
                                    }
                                }
                            }
                        }
                        // After saved selections are restored, Next is enabled.
                        enableNext()
                    }

                    // The grid has three columns, and GridSpanSizeLookup decides how many of them
                    // each item spans.
                    val layoutManager = GridLayoutManager(this, 3)
                    layoutManager.spanSizeLookup = GridSpanSizeLookup(this, layoutManager)

                    (stageThirteenUI.recyclerView as RecyclerView).layoutManager = layoutManager
                    (stageThirteenUI.recyclerView as RecyclerView).adapter = visionBoardAdapter

                    visionBoardAdapter?.setListener(ItemsCallbackSimple(this))
                } else {
                    // On a revisit, the title shows the saved count.
                    onboardingData.visionBoardArrayList?.takeIf { it.isNotEmpty() }?.let {
                        val size = onboardingData.visionBoardArrayList!!.size
                        (stageThirteenUI.title as TextView).text = getString(2131952191, size)
                        if (size > 0) enableNext() else disableNext()
                    }
                }
            }

            OnboardingStage.STAGE_THIRTEEN.value -> {
                // STAGE_THIRTEEN picks a practice time. A first visit preselects the saved option,
                // or the option at index 1 when nothing is saved, so the array needs at least two
                // entries. Next is enabled even if the saved text matches no option; onClick then
                // refuses the empty selection with a toast.
                stageFourteenUI.root.visibility = View.VISIBLE

                if (practiceTimeAdapter == null) {
                    val options = resources.getStringArray(2130903067)
                    val items = ArrayList(options.map { label -> OnBoardingItems(item = label) })
                    if (!onboardingData.practiceTime.isNullOrEmpty()) {
                        items.find { it.item == onboardingData.practiceTime }?.isSelected = true
                    } else {
                        items[1].isSelected = true
                    }

                    enableNext()
                    practiceTimeAdapter = OnBoardingItemsAdapter(this, items, stage)
                    (stageFourteenUI.recyclerView as RecyclerView).adapter = practiceTimeAdapter
                    practiceTimeAdapter?.setListener(AppContextHolder(options, 23, this))
                } else {
                    onboardingData.practiceTime?.takeIf { it.isNotEmpty() }?.let { enableNext() }
                }
            }

            OnboardingStage.STAGE_FOURTEEN.value -> {
                // STAGE_FOURTEEN sets reminders in stageFifteenUI, and Next is always enabled
                // here.
                stageFifteenUI.root.visibility = View.VISIBLE
                enableNext()

                if (reminderAdapter == null) {
                    // Two rows are always created; the practice time chosen on STAGE_THIRTEEN then
                    // adjusts them.
                    val reminderItems = ArrayList<PracticeTime>()
                    reminderItems.add(PracticeTime(getString(2131951843), getString(2131951844)))
                    reminderItems.add(PracticeTime(getString(2131952290), getString(2131952324)))

                    val practiceArray = resources.getStringArray(2130903067)
                    // A practice time that contains practiceArray[1] changes the second row's time
                    // and adds a third row. One that contains practiceArray[2] only relabels the
                    // second row. Anything else keeps two rows, including a null practice time,
                    // which toString turns into "null". practiceArray comes from the same resource
                    // as STAGE_THIRTEEN's options.
                    if (onboardingData.practiceTime.toString().contains(practiceArray[1])) {
                        reminderItems[1].time = getString(2131952291)
                        reminderItems.add(PracticeTime(getString(2131952323), getString(2131952025)))
                    } else if (onboardingData.practiceTime.toString().contains(practiceArray[2])) {
                        reminderItems[1].timerLabel = getString(2131952024)
                    }

                    // This check always passes, since two rows always exist. The row times become
                    // reminderOne and reminderTwo, and reminderThree is set only when a third row
                    // was added.
                    if (reminderItems.size > 1) {
                        onboardingData.reminderOne = reminderItems[0].time
                        onboardingData.reminderTwo = reminderItems[1].time
                    }

                    if (reminderItems.size > 2) {
                        onboardingData.reminderThree = reminderItems[2].time
                    }

                    reminderAdapter = MultiTypeAdapter(reminderItems)
                    (stageFifteenUI.recyclerView as RecyclerView).adapter = reminderAdapter
                    // Reminders are saved right away whenever any reminder is set, both on the
                    // first build and on every revisit.
                    if (onboardingData.reminderOne != null || onboardingData.reminderTwo != null || onboardingData.reminderThree != null) {
                        scheduleReminders()
                    }

                    reminderAdapter?.setHost(OnBoardingController(17, this))
                } else {
                    if (onboardingData.reminderOne != null || onboardingData.reminderTwo != null || onboardingData.reminderThree != null) {
                        scheduleReminders()
                    }
                }
            }
        }
    }

    /**
     * Sends the event to Firebase Analytics and drops a null or empty name. Only "user_onboarded"
     * carries a parameter bundle, under the key "user"; every other event is logged without
     * parameters.
     */
    fun logAnalyticsEvent(event: String?) {
        if (!event.isNullOrEmpty()) {
            val bundle = Bundle().apply { putString("user", "one_user") }
            val bundleToShow = if (event == "user_onboarded") bundle else null
            FirebaseAnalytics.getInstance(this).logEvent(event, bundleToShow)
        }
    }

    /**
     * Calls submitOnboarding directly when ReminderHelper.canScheduleExactAlarms allows it.
     * Otherwise it shows a dialog that back presses and outside taps cannot dismiss, and the
     * dialog's action runs OnboardingAction(0, this). The else branch does not call
     * submitOnboarding.
     */
    fun ensureAlarmPermission() {
        val helper = ReminderHelper
        if (ReminderHelper.canScheduleExactAlarms(this)) {
            submitOnboarding()
        } else {
            val msg = getString(2131952284)

            val dialog = ReminderHelper.createPermissionDialog(
                this,
                msg,
                { OnboardingAction(0, this).invoke() }
            )
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * Hides both footer buttons and posts StageRunnable(3, this) to the main thread for 2000 ms
     * later. This method does not show the buttons again.
     */
    fun hideFooterTemporarily() {
        binding.nextButton.visibility = View.GONE
        binding.backButton.visibility = View.GONE

        Handler(Looper.getMainLooper()).postDelayed(StageRunnable(3, this), 2000L)
    }

    /**
     * Closes the add-item overlay and restores the stage layout it covered. On STAGE_ELEVEN, Back
     * is hidden again to match updateStage's footer rule for that stage. The field is cleared so
     * the next opening starts empty, Next gets its outside-overlay background, and Next is enabled
     * whatever the stage's selection.
     */
    fun hideAddItemPanel() {
        getAddItemForStage().subLayout?.visibility = View.VISIBLE
        if (stage == OnboardingStage.STAGE_ELEVEN.value) {
            binding.backButton.visibility = View.GONE
        }
        (binding.includeAddItem.layout as ConstraintLayout).visibility = View.GONE
        (binding.includeAddItem.content as EditText).let {
            hideKeyboard(it)
            it.setText("")
        }
        binding.nextButton.setBackgroundResource(2131231337)
        enableNext()
    }

    /**
     * Proceeds only when goal, timeline, affirmations, goal area and the first two reminders are
     * all non-empty; otherwise it returns without any message. On API 33 (TIRAMISU) and later,
     * notification permission is checked first and requested through
     * notificationPermissionLauncher when it is not held. Below API 33 that runtime permission
     * does not exist, so the alarm check runs directly.
     */
    fun finishOnboardingIfComplete() {
        if (
            onboardingData.goal?.isNotEmpty() == true &&
            onboardingData.timeline?.isNotEmpty() == true &&
            onboardingData.affirmationArrayList?.isNotEmpty() == true &&
            onboardingData.goalArea?.isNotEmpty() == true &&
            onboardingData.reminderOne?.isNotEmpty() == true &&
            onboardingData.reminderTwo?.isNotEmpty() == true
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                    ensureAlarmPermission()
                } else {
                    notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                }
            } else {
                ensureAlarmPermission()
            }
        }
    }

    /**
     * Hides the reminder list, shows the LOADING screen and asks manifestViewModel to generate the
     * manifest from the goal, the timeline and the affirmation texts. Results go to
     * OnboardingCallback(2, this) and OnboardingCallback(0, this). When reached through
     * finishOnboardingIfComplete, all three inputs are non-empty.
     */
    fun submitOnboarding() {
        (stageFifteenUI.scroll as NestedScrollView).visibility = View.GONE
        showSubStage(OnboardingScreen.LOADING)

        val goal = onboardingData.goal.toString()
        val timeline = onboardingData.timeline.toString()
        // Affirmations are reduced to their text, and a null list becomes an empty one.
        val affirmations: List<String?> = onboardingData.affirmationArrayList.orEmpty().map { it.item }

        manifestViewModel.generateManifest(
            goal,
            timeline,
            ArrayList(affirmations),
            OnboardingCallback(2, this),
            OnboardingCallback(0, this)
        )
    }

    /**
     * Copies the reminder texts from onboardingData into the adapter rows, saves the reminder
     * times through ReminderHelper.saveReminderTime, and then refreshes every row. Nothing happens
     * when reminderAdapter or its items are null.
     */
    fun scheduleReminders() {
        reminderAdapter?.items?.let { items ->
            if (items.size > 1) {
                (items[0] as PracticeTime).time = onboardingData.reminderOne.orEmpty()
                (items[1] as PracticeTime).time = onboardingData.reminderTwo.orEmpty()
            }

            if (items.size > 2) {
                (items[2] as PracticeTime).time = onboardingData.reminderThree.orEmpty()
            }

            val helper = ReminderHelper
            // The first reminder is saved with the flags true and false.
            reminderOneCalendar.timeInMillis = parseTimeToMillis(with(ReminderHelper) { onboardingData.reminderOne.ifEmptyOrNull() })
            if (reminderOneCalendar.timeInMillis != 0L) {
                ReminderHelper.saveReminderTime(this, true, reminderOneCalendar, false)
            }

            // With a third reminder, the second is saved with the flags false and true, and the
            // third becomes the last one; with only two, the second is the last. For example, with
            // 08:00 AM, 08:00 PM and no third reminder, the first is saved, then
            // lastReminderCalendar is set to today at 20:00 and saved with false and false.
            val lastReminder = if (onboardingData.reminderThree != null) {
                reminderTwoCalendar.timeInMillis = parseTimeToMillis(with(ReminderHelper) { onboardingData.reminderTwo.ifEmptyOrNull() })
                if (reminderTwoCalendar.timeInMillis != 0L) {
                    ReminderHelper.saveReminderTime(this, false, reminderTwoCalendar, true)
                }
                with(ReminderHelper) { onboardingData.reminderThree.ifEmptyOrNull() }
            } else {
                with(ReminderHelper) { onboardingData.reminderTwo.ifEmptyOrNull() }
            }

            // A time that fails to parse leaves 0 here and is not saved.
            lastReminderCalendar.timeInMillis = parseTimeToMillis(lastReminder)
            if (lastReminderCalendar.timeInMillis != 0L) {
                ReminderHelper.saveReminderTime(this, false, lastReminderCalendar, false)
            }
            reminderAdapter?.notifyItemRangeChanged(0, items.size)
        }
    }

    /**
     * Copies the adapter's current selection into onboardingData and writes the count into the
     * STAGE_TWELVE title. Next is enabled when at least one image is selected and disabled
     * otherwise. Nothing changes while visionBoardAdapter is null.
     */
    fun updateVisionBoardCount() {
        val adapter = visionBoardAdapter ?: return
        onboardingData.visionBoardArrayList = ArrayList(adapter.getSelectedItems())
        val list = onboardingData.visionBoardArrayList
        val boardSize = if (!list.isNullOrEmpty()) {
            if (list.size > 0) {
                val size = list.size
                enableNext()
                size
            } else {
                disableNext()
                0
            }
        } else {
            disableNext()
            0
        }
        (stageThirteenUI.title as TextView).text = getString(2131952191, boardSize)
    }

    /**
     * Handles request code 1. On RESULT_OK the returned URI is appended as a new vision board
     * item, selected, and the count refreshed; data is assumed non-null in that case. Any other
     * request code or result only reaches super.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val imageUri = data!!.data
            visionBoardAdapter?.let { adapter ->
                adapter.getItems()?.let { mVisionBoardArrayList ->
                    mVisionBoardArrayList.add(OnBoardingVisionBoard(imageURI = imageUri.toString(), originalPosition = mVisionBoardArrayList.size))
                    visionBoardAdapter?.selectItem(mVisionBoardArrayList.size - 1)
                    updateVisionBoardCount()
                }
            }
        }
    }

    /**
     * Every back press first clears the name field; when STAGE_THREE is shown again, updateStage
     * refills it from onboardingData.userName. An open add-item overlay is closed without changing
     * stage. Next is then enabled only if the stage's adapter already has a selection.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        (stageThreeUI.child as EditText).setText("")
        if ((binding.includeAddItem.layout as ConstraintLayout).visibility == View.VISIBLE) {
            (binding.includeAddItem.title as TextView).visibility = View.GONE
            (binding.includeAddItem.content as EditText).let {
                hideKeyboard(it)
                (binding.includeAddItem.layout as ConstraintLayout).visibility = View.GONE
                getAddItemForStage().subLayout?.visibility = View.VISIBLE
                binding.nextButton.setBackgroundResource(2131231337)
                if (getAddItemForStage().adapter?.selectedItems?.isNotEmpty() == true) enableNext() else disableNext()
                it.setText("")
            }
        } else {
            when {
                // Back on STAGE_SEVEN, STAGE_TEN or STAGE_ELEVEN finishes the activity instead of
                // stepping back.
                stage == OnboardingStage.STAGE_TEN.value || stage == OnboardingStage.STAGE_SEVEN.value || stage == OnboardingStage.STAGE_ELEVEN.value -> finish()
                else -> {
                    // Otherwise the stage being left may lose its adapter. Then either ALL_SET is
                    // reset to FAKE_ANALYSIS with stage unchanged, or stage drops by one. The
                    // stage is rendered again while it stays above 0; at 0 or below, the default
                    // back behaviour runs.
                    clearStageAdapter()
                    when (subStage) {
                        OnboardingScreen.ALL_SET -> subStage = OnboardingScreen.FAKE_ANALYSIS
                        else -> stage--
                    }

                    if (stage > 0) {
                        updateStage()
                    } else {
                        super.onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Drops the adapter of the stage being left when that stage has no saved answer. A later visit
     * then rebuilds it from resources instead of showing selections that were never confirmed with
     * Next. Stages without a case keep their adapters.
     */
    private fun clearStageAdapter() {
        when (stage) {
            OnboardingStage.STAGE_FOUR.value -> {
                val answer = onboardingData.questionOneAnswer
                if (answer.isNullOrEmpty()) stageFourAdapter = null
            }

            OnboardingStage.STAGE_FIVE.value -> {
                val answer = onboardingData.questionTwoAnswer
                if (answer.isNullOrEmpty()) stageFiveAdapter = null
            }

            OnboardingStage.STAGE_SIX.value -> {
                val answer = onboardingData.questionThreeAnswer
                if (answer.isNullOrEmpty()) stageSixAdapter = null
            }

            OnboardingStage.STAGE_SEVEN.value -> {
                val answer = onboardingData.goalArea
                if (answer.isNullOrEmpty()) stageSevenAdapter = null
            }

            OnboardingStage.STAGE_EIGHT.value -> {
                val answer = onboardingData.goal
                if (answer.isNullOrEmpty()) stageEightAdapter = null
            }

            OnboardingStage.STAGE_NINE.value -> {
                val answer = onboardingData.timeline
                if (answer.isNullOrEmpty()) stageNineAdapter = null
            }

            OnboardingStage.STAGE_ELEVEN.value -> {
                val answer = onboardingData.affirmationArrayList
                if (answer.isNullOrEmpty()) affirmationAdapter = null
            }

            OnboardingStage.STAGE_TWELVE.value -> {
                val answer = onboardingData.visionBoardArrayList
                if (answer.isNullOrEmpty()) visionBoardAdapter = null
            }

            OnboardingStage.STAGE_THIRTEEN.value -> {
                val answer = onboardingData.practiceTime
                if (answer.isNullOrEmpty()) practiceTimeAdapter = null
            }

            else -> Unit
        }
    }

    /**
     * Handles clicks for every view registered in setClickListeners, matched by identity in the
     * order below; the first branch that matches wins.
     */
    override fun onClick(view: View?) {
        when {
            // If any vision board images are selected, this button deselects them and empties the
            // saved list; in every case it then triggers Next. The STAGE_TWELVE branch stores
            // nothing for an empty selection, so the flow moves on with the saved list empty or
            // unchanged.
            view == stageThirteenUI.button -> {
                val adapter = visionBoardAdapter
                if (adapter != null && adapter.getSelectedItems().isNotEmpty()) {
                    // Deselect every vision board image
                    adapter.getItems()?.forEach { (it as OnBoardingVisionBoard).isSelected = false }
                    visionBoardAdapter?.notifyDataSetChanged()
                    onboardingData.visionBoardArrayList?.clear()
                }
                binding.nextButton.performClick()
            }

            (view == stageOneUI.button || view == binding.nextButton || view == stageElevenUI.N) -> {
                // While the add-item overlay is open, Next submits the typed text to the stage
                // chosen by getAddItemForStage instead of advancing.
                if ((binding.includeAddItem.layout as ConstraintLayout).visibility == View.VISIBLE) {
                    val addItem = getAddItemForStage()
                    val adapter = addItem.adapter
                    val editText = binding.includeAddItem.content as EditText
                    // An item whose text equals the trimmed input counts as already present.
                    val item = adapter?.items?.find { it.item == editText.text.trim().toString() }
                    val helper = ReminderHelper

                    when {
                        // Blank input shows the stage's lengthErrorMessage and leaves the overlay
                        // open.
                        editText.text.trim().isEmpty() -> {
                            ReminderHelper.showToast(this, with(ReminderHelper) { addItem.lengthErrorMessage.ifEmptyOrNull() })
                        }

                        // This check applies only where errorMessage is set, which is STAGE_EIGHT.
                        // Text shorter than 10 characters is refused, so a 9-character goal such
                        // as "Run daily" gets the toast.
                        editText.text.toString().length < 10 && addItem.errorMessage?.isNotEmpty() == true -> {
                            ReminderHelper.showToast(this, with(ReminderHelper) { addItem.errorMessage.ifEmptyOrNull() })
                            return
                        }

                        // At stage eleven, typing an existing affirmation goes through
                        // selectItem; on other stages the same case selects the existing item
                        // instead of adding a duplicate.
                        item != null -> {
                            if (stage == OnboardingStage.STAGE_ELEVEN.value) {
                                addItem.adapter?.selectItem(item)
                            } else {
                                addItem.adapter?.selectItemExclusive(item)
                            }
                            hideAddItemPanel()
                        }

                        else -> {
                            // The new entry is added with the text exactly as typed, untrimmed.
                            addItem.adapter?.addGoal(editText.text.toString())
                            hideAddItemPanel()
                        }
                    }
                } else {
                    // Outside the overlay, Next first checks the current stage and stores its
                    // answer in onboardingData. A failed check shows a toast and returns before
                    // stage changes. If the stage's adapter is still null, nothing is stored and
                    // the flow still moves on.
                    when (stage) {
                        // A trimmed name of 2 to 30 characters is accepted, so "Al" passes, while
                        // "A" or a 31-character name is refused.
                        OnboardingStage.STAGE_THREE.value -> {
                            val userName = (stageThreeUI.child as EditText).text.trim().toString()
                            when {
                                userName.length < 2 -> {
                                    Toast.makeText(this, "Name must be at least 2 characters long.", Toast.LENGTH_SHORT).show()
                                    return
                                }
                                userName.length > 30 -> {
                                    Toast.makeText(this, "Name cannot exceed 30 characters.", Toast.LENGTH_SHORT).show()
                                    return
                                }
                            }
                            onboardingData.userName = userName
                        }

                        OnboardingStage.STAGE_FOUR.value -> {
                            stageFourAdapter?.let {
                                val selected = it.selectedItems
                                if (selected.isEmpty()) {
                                    Toast.makeText(this, "Please select at least one option.", Toast.LENGTH_SHORT).show()
                                    return
                                }
                                //Only keep the first item in the list
                                onboardingData.questionOneAnswer = selected[0].item
                            }
                        }

                        OnboardingStage.STAGE_FIVE.value -> {
                            stageFiveAdapter?.let {
                                val selected = it.selectedItems
                                if (selected.isEmpty()) {
                                    Toast.makeText(this, "Please select at least one option.", Toast.LENGTH_SHORT).show()
                                    return
                                }
                                // questionTwoAnswer gets a new ArrayList holding the selected
                                // items rather than the adapter's own list.
                                onboardingData.questionTwoAnswer = ArrayList(selected)
                            }
                        }

                        OnboardingStage.STAGE_SIX.value -> {
                            stageSixAdapter?.let {
                                val selected = it.selectedItems
                                if (selected.isEmpty()) {
                                    Toast.makeText(this, "Please select at least one option.", Toast.LENGTH_SHORT).show()
                                    return
                                }

                                onboardingData.questionThreeAnswer = ArrayList(selected)
                            }
                        }

                        OnboardingStage.STAGE_ELEVEN.value -> {
                            affirmationAdapter?.let {
                                val selected = it.selectedItems
                                if (selected.isEmpty()) {
                                    Toast.makeText(this, "Please select at least one affirmation.", Toast.LENGTH_SHORT).show()
                                    return
                                }

                                onboardingData.affirmationArrayList = ArrayList(selected)
                            }
                        }

                        OnboardingStage.STAGE_SEVEN.value -> {
                            stageSevenAdapter?.let {
                                val selected = it.selectedItems
                                if (selected.isEmpty()) {
                                    Toast.makeText(this, "Please select at least one goal area.", Toast.LENGTH_SHORT).show()
                                    return
                                }

                                //Only keep the first item in the list
                                onboardingData.goalArea = selected[0].item
                            }
                        }

                        OnboardingStage.STAGE_EIGHT.value -> {
                            stageEightAdapter?.let {
                                val selected = it.selectedItems
                                if (selected.isEmpty()) {
                                    Toast.makeText(this, "Please select at least one goal.", Toast.LENGTH_SHORT).show()
                                    return
                                }
                                //Only keep the first item in the list
                                onboardingData.goal = selected[0].item
                            }
                        }

                        OnboardingStage.STAGE_NINE.value -> {
                            stageNineAdapter?.let {
                                val selected = it.selectedItems
                                if (selected.isEmpty()) {
                                    Toast.makeText(this, "Please select at least one timeline.", Toast.LENGTH_SHORT).show()
                                    return
                                }
                                //Only keep the first item in the list
                                onboardingData.timeline = selected[0].item
                            }
                        }

                        // STAGE_TWELVE has no minimum: a non-empty selection replaces the saved
                        // list, and an empty one leaves the saved list as it was.
                        OnboardingStage.STAGE_TWELVE.value -> {
                            visionBoardAdapter?.let {
                                val selected = it.getSelectedItems()
                                if (selected.isNotEmpty()) {
                                    onboardingData.visionBoardArrayList = ArrayList(selected)
                                }
                            }
                        }

                        OnboardingStage.STAGE_THIRTEEN.value -> {
                            practiceTimeAdapter?.let {
                                val selected = it.selectedItems
                                if (selected.isEmpty()) {
                                    Toast.makeText(this, "Please select a practice time.", Toast.LENGTH_SHORT).show()
                                    return
                                }
                                onboardingData.practiceTime = selected[0].item
                            }
                        }
                    }

                    // On STAGE_SIX, the first Next logs the stage event and shows FAKE_ANALYSIS
                    // without changing stage. Once subStage has become ALL_SET, the next press
                    // resets it and moves to the following stage.
                    if (stage == OnboardingStage.STAGE_SIX.value) {
                        when (subStage) {
                            OnboardingScreen.ALL_SET -> {
                                subStage = OnboardingScreen.FAKE_ANALYSIS
                                stage++
                                updateStage()
                            }
                            else -> {
                                logAnalyticsEvent(StageLookup.findEventName(stage))
                                showSubStage(OnboardingScreen.FAKE_ANALYSIS)
                            }
                        }
                    } else {
                        // Every other stage logs its event and advances. Reaching STAGE_FIFTEEN or
                        // beyond means the last stage is done, so stage steps back and
                        // finishOnboardingIfComplete decides whether to submit.
                        logAnalyticsEvent(StageLookup.findEventName(stage))
                        stage++
                        if (stage >= OnboardingStage.STAGE_FIFTEEN.value) {
                            stage--
                            finishOnboardingIfComplete()
                        } else {
                            updateStage()
                        }
                    }
                }
            }

            (view == binding.backButton) -> onBackPressed()
            (view == stageTenUI.card || view == stageTwelveUI.card || view == stageNineUI.card) -> {
                // Tapping an add card opens the overlay; on STAGE_ELEVEN this is refused when
                // exactly five affirmations are selected.
                if (stage == OnboardingStage.STAGE_ELEVEN.value) {
                    val count = affirmationAdapter?.selectedItems?.size
                    if (count != null && count == 5) {
                        Toast.makeText(this, "You've reached max limit", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                showAddItemPanel(null)
            }
            (view == (stageElevenUI.O as StageThreeBinding).child) -> hideStageElevenPanel()
        }
    }

    /**
     * Inflates every stage layout at once, gets ManifestViewModel and binds the stage fields. It
     * then prepares STAGE_ONE's image and linked texts, restores saved progress and renders with
     * updateStage. The stage fields must be set before that call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        manifestViewModel = ViewModelProvider(this).get(ManifestViewModel::class.java)

        stageOneUI = binding.stageOne
        stageTwoUI = binding.stageTwo
        stageThreeUI = binding.stageThree
        stageFourUI = binding.stageFour
        stageFiveUI = binding.stageFive
        stageSixUI = binding.stageSix
        stageSevenUI = binding.stageSeven
        stageEightUI = binding.stageEight
        stageNineUI = binding.stageNine
        stageTenUI = binding.stageTen
        stageElevenUI = binding.stageEleven
        stageTwelveUI = binding.stageTwelve
        stageThirteenUI = binding.stageThirteen
        stageFourteenUI = binding.stageFourteen
        stageFifteenUI = binding.stageFifteen

        (binding.includeAddItem.title as TextView).visibility = View.GONE

        Glide.with(this).load(2131231125).into(stageOneUI.image as ImageView)

        val mText = getString(2131952260)
        // The title and subtitle both go through ReminderHelper.linkifyText, with
        // OnboardingCallback(1, this) and LinkClickAction(2) as their click handlers.
        ReminderHelper.linkifyText(stageOneUI.title as TextView, mText, OnboardingCallback(1, this), 2131100521, false, true)

        val mSubtitle = getString(2131952335)
        ReminderHelper.linkifyText(stageOneUI.subtitle as TextView, mSubtitle, LinkClickAction(2), 2131100521, true, false)

        // Saved progress is restored only when onboarding data exists: the JSON becomes
        // onboardingData, and a stored stage other than defaultStage replaces stage. If parsing
        // throws, a fresh OnBoarding is written back as JSON together with the current stage,
        // which is still STAGE_ONE, so the next launch starts clean.
        val data = ReminderHelper.getOnboardingData(this)
        if (!data.isNullOrEmpty()) {
            try {
                onboardingData = Gson().fromJson(data, OnBoarding::class.java)
                getSharedPreferences("manifest_shared_preference", MODE_PRIVATE)
                    .getInt("onboarding_stage_number", defaultStage)
                    .takeIf { it != defaultStage }
                    ?.let { stage = it }
            } catch (e: Exception) {
                Timber.e("Failed to parse onboarding object: ${e.message}")

                onboardingData = OnBoarding()
                val json = Gson().toJson(onboardingData)
                getSharedPreferences("manifest_shared_preference", MODE_PRIVATE).edit {
                    putString("onboarding_data", json)
                }

                val o = stage
                getSharedPreferences("manifest_shared_preference", MODE_PRIVATE).edit {
                    putInt("onboarding_stage_number", o)
                }
            }
        }

        updateStage()
    }

    /**
     * Saves progress on every pause. A paused STAGE_TEN is stored as STAGE_ELEVEN, so a relaunch
     * opens on the next stage rather than the timed screen, and the increment also changes stage
     * in memory. Any stage above 16 is stored as 16. The stage and the JSON of onboardingData go
     * to the same preferences file in two separate edits.
     */
    override fun onPause() {
        super.onPause()
        if (stage == OnboardingStage.STAGE_TEN.value) {
            stage++
        } else {
            if (stage > 16) {
                stage = 16
            }
        }

        val o = stage

        getSharedPreferences("manifest_shared_preference", MODE_PRIVATE).edit {
            putInt("onboarding_stage_number", o)
        }
        val json = Gson().toJson(onboardingData)

        getSharedPreferences("manifest_shared_preference", MODE_PRIVATE).edit {
            putString("onboarding_data", json)
        }
    }
}
