/*
 * Runs ManifestViewModel against its database under Robolectric and checks outcomes three ways:
 * the message passed to the success or failure callback, LiveData after a reload, and raw SQL
 * through vm.holder.dbHelper. The work finishes on coroutines, so the helpers idle the main looper
 * and poll until a message or value appears. Robolectric starts each test with a new application,
 * so every test begins with empty tables.
 */
package app.billing

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.saveDaysDone
import app.manifest.TextPair
import app.onboarding.VisionCard
import app.util.AppContextHolder
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
class ManifestViewModelTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own view model; Robolectric
     * supplies the application.
     */
    private val vm = ManifestViewModel(RuntimeEnvironment.getApplication())
    private val messages = LinkedBlockingQueue<Any>()
    /**
     * Used as both the success and the failure callback, so a test tells the outcome only by the
     * message text.
     */
    private val report: (Any) -> Any? = { messages.add(it) }

    /**
     * Runs up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds in
     * all, because results reach the callbacks and LiveData while the main looper runs posted
     * work.
     */
    private fun settle(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Messages are taken in arrival order, one per call, so each assertion matches the call just
     * before it.
     */
    private fun next(): Any {
        settle { messages.isNotEmpty() }
        return messages.remove()
    }

    private fun <T> reload(live: MutableLiveData<T>, start: () -> Unit): T {
        // Cleared first, so a value left by an earlier load cannot end the wait.
        live.value = null
        start()
        settle { live.value != null }
        return live.value!!
    }

    /**
     * Starts the given suspend block in viewModelScope; the updater and loader objects below are
     * passed in as such blocks.
     */
    private fun launch(block: suspend (kotlinx.coroutines.CoroutineScope) -> Unit) = vm.viewModelScope.launch(block = block)

    /**
     * Each row becomes its columns joined with |, e.g. goal, plan, 0, 0 gives "Run a
     * marathon|Train daily|0|0".
     */
    private fun rows(sql: String): List<String> = vm.holder.dbHelper.readableDatabase.rawQuery(sql, null).use { c ->
        generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) } else null }.toList()
    }

    @Test
    fun affirmationsAreAddedReadAndEdited() {
        // Table code 1 with the affirmation column; success reports "Successfully done".
        vm.addItem(1, linkedMapOf("affirmation" to "I am calm"), report, report)
        assertEquals("Successfully done", next())
        assertEquals(listOf("I am calm"), reload(vm.liveData) { vm.load(report) })
        // TitleUpdater finds the affirmation by its exact old text and replaces it.
        launch(TitleUpdater(vm, "I am calm", "I am focused", report, report, null))
        assertEquals("Successfully done", next())
        assertEquals(listOf("I am focused"), reload(vm.liveData) { vm.fetch(report) })
    }

    @Test
    fun goalIsAddedLoadedByPositionAndDeleted() {
        vm.submitGoal("Run a marathon", "Train daily", arrayListOf("I am fast"), report, report)
        assertEquals("Successfully done", next())
        // A new goal starts with streak and days_done at 0, and its affirmations go to
        // affirmation_table.
        assertEquals(listOf("Run a marathon|Train daily|0|0"), rows("SELECT goal, goal_plan, streak, days_done FROM profile_table"))
        assertEquals(listOf("I am fast"), rows("SELECT affirmations FROM affirmation_table"))
        assertEquals(listOf("Run a marathon"), reload(vm.goals) { launch(ItemLoader(vm, report, null)) })
        assertEquals(listOf("Run a marathon|Train daily"), reload(vm.cards) { vm.loadCards(report) }.map { (it as TextPair).let { p -> "${p.first}|${p.second}" } })
        vm.editGoal("Run a marathon", "Run a half marathon", "Long runs", report, report)
        assertEquals("Successfully done", next())
        assertEquals(listOf("Run a half marathon|Long runs"), rows("SELECT goal, goal_plan FROM profile_table"))
        // The old title no longer exists after the first edit, so this edit reports failure.
        vm.editGoal("Run a marathon", "Swim", "Laps", report, report)
        assertEquals("Some error occurred, try again", next())
        // Positions count from 1. Position 1 returns the only goal's title and plan as a Pair;
        // position 2 is past the end and fails.
        launch(IndexedUpdater(vm, 1, report, report, null))
        assertEquals(Pair("Run a half marathon", "Long runs"), next())
        launch(IndexedUpdater(vm, 2, report, report, null))
        assertEquals("Some error occurred, try again", next())
        // Deleting an unknown title fails with its own wording, plural "errors", unlike the edit
        // failure.
        launch(TextUpdater(vm, "Unknown", report, report, null))
        assertEquals("Some errors occurred, try again", next())
        launch(TextUpdater(vm, "Run a half marathon", report, report, null))
        assertEquals("Successfully deleted", next())
        assertEquals(emptyList<String>(), reload(vm.goals) { launch(ItemLoader(vm, report, null)) })
    }

    @Test
    fun achievedGoalMovesToItsListAndIsDeleted() {
        vm.submitGoal("Write a book", "A page a day", arrayListOf(), report, report)
        next()
        // Achieving moves the goal: it leaves profile_table and shows up in achievedGoals.
        launch(QueryContinuation(vm, "Write a book", report, report, null))
        assertEquals("Congratulations, goal achieved!", next())
        assertEquals(emptyList<String>(), rows("SELECT goal FROM profile_table"))
        assertEquals(listOf("Write a book"), reload(vm.achievedGoals) { launch(CodeLoader(vm, report, null)) })
        launch(ResultFetcher(vm, "Write a book", report, report, null))
        assertEquals("Successfully deleted", next())
        assertEquals(emptyList<String>(), reload(vm.achievedGoals) { launch(CodeLoader(vm, report, null)) })
    }

    @Test
    fun visionBoardEntriesAreAddedAndEdited() {
        // Code 2 writes the vision board; imageUri and visionText fill vision_image_uri and
        // vision_text.
        vm.save(2, linkedMapOf("imageUri" to "file:/a.png", "visionText" to "A house"), report, report)
        assertEquals("Successfully done", next())
        // Edits are keyed by the old image URI and replace both the URI and the text.
        launch(ProductsContinuation(vm, "file:/a.png", "file:/b.png", "A garden", report, report, null))
        assertEquals("Your vision was edited successfully", next())
        // An old URI with no row gives the failure message, and the rows checked below show it
        // changed nothing.
        launch(ProductsContinuation(vm, "file:/missing.png", "file:/c.png", "", report, report, null))
        assertEquals("Something went wrong", next())
        // Adds one row per URI, each with empty text.
        vm.fetchCheckListKotlin(listOf("file:/c.png", "file:/d.png"), report, report)
        assertEquals("Successfully done", next())
        assertEquals(listOf("file:/b.png|A garden", "file:/c.png|", "file:/d.png|"),
            rows("SELECT vision_image_uri, vision_text FROM vision_board_table"))
        // VisionCard carries the text and carries the URI as visionImageId.
        assertEquals(listOf("A garden|file:/b.png", "|file:/c.png", "|file:/d.png"),
            reload(vm.visionItems) { vm.loadVisions(report) }.map { (it as VisionCard).let { c -> "${c.visionText}|${c.visionImageId}" } })
    }

    @Test
    fun videoIsSaved() {
        // Code 3 writes title and code to positv_table.
        vm.save(3, linkedMapOf("videoTitle" to "Morning", "videoCode" to "abc123"), report, report)
        assertEquals("Successfully done", next())
        assertEquals(listOf("Morning|abc123"), rows("SELECT title, code FROM positv_table"))
    }

    @Test
    fun practiceCountsOncePerDay() {
        // A started activity is needed because saveDaysDone and wasSavedToday take one.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        vm.submitGoal("Meditate", "Ten minutes", arrayListOf(), report, report)
        next()
        assertFalse(AppContextHolder.wasSavedToday(vm.holder, activity))
        // Receives the days done and a Boolean, which the calls below show true on the first save
        // of a day and false on a repeat.
        val progress: (Int, Boolean) -> Any? = { days, milestone -> messages.add("$days $milestone") }
        launch { saveDaysDone(vm.holder, activity, 1, progress, report) }
        assertEquals("1 true", next())
        assertTrue(AppContextHolder.wasSavedToday(vm.holder, activity))
        // A second save on the same day leaves days_done at 1.
        launch { saveDaysDone(vm.holder, activity, 1, progress, report) }
        assertEquals("1 false", next())
        assertEquals(listOf("1"), rows("SELECT days_done FROM profile_table"))
    }

    @Test
    fun progressResetStartsTheGoalToday() {
        vm.submitGoal("Paint", "Sketch daily", arrayListOf(), report, report)
        next()
        // Backdates the start so the reset shows in the stored value.
        vm.holder.dbHelper.writableDatabase.execSQL("UPDATE profile_table SET goal_date_started=?", arrayOf("2020/1/1"))
        launch(IndexedContinuation(vm, 1, report, report, null))
        assertEquals("Start date reset successfully, now back to home", next())
        val today = Calendar.getInstance()
        // Stored as year/month/day without zero padding, with the month counted from 1, hence
        // MONTH + 1 here.
        assertEquals(listOf("${today.get(Calendar.YEAR)}/${today.get(Calendar.MONTH) + 1}/${today.get(Calendar.DAY_OF_MONTH)}"), rows("SELECT goal_date_started FROM profile_table"))
    }

    @Test
    fun paywallSeesTheStoresProductsAndSubscriptionPrices() {
        // Keeps billingPrices observed for the whole test, so it is active when the products
        // arrive.
        vm.billingPrices.observeForever { }
        // Seeded non-null and empty, so settle's !! holds until the product list comes in.
        vm.productDetailsLiveData.value = emptyList()
        // Ends any earlier connection and connects again, so the product query runs during this
        // test.
        BillingManager.getInstance(RuntimeEnvironment.getApplication()) {}.apply { endConnection() }.startConnection()
        settle { vm.productDetailsLiveData.value!!.isNotEmpty() }
        val products = vm.productDetailsLiveData.value!!
        assertEquals(BillingClient.BillingResponseCode.OK, vm.billingResultLiveData.value!!.responseCode)
        // Three products come back; only the two auto-renew ones appear in billingPrices.
        assertEquals(listOf("manifest_monthly_auto_renew", "manifest_yearly_auto_renew", "manifest_ad_free"), products.map { it.productId })
        assertEquals(listOf("manifest_monthly_auto_renew 4.99", "manifest_yearly_auto_renew 29.99"), vm.billingPrices.value!!.map { "${it.productId} ${it.price}" })
    }

    @Test
    fun purchaseIsRefusedWithoutTheLicenceKey() {
        val client = BillingClient.newBuilder(RuntimeEnvironment.getApplication()).setListener { _, _ -> }.enablePendingPurchases().build()
        // %d takes the purchase state; productId, token and acknowledged stay the same in both
        // purchases.
        val json = """{"productId":"manifest_ad_free","purchaseToken":"t1","purchaseState":%d,"acknowledged":false}"""
        // This signature does not verify, so the purchase is refused with the signature message.
        vm.verifyPurchase(Purchase(json.format(Purchase.PurchaseState.PURCHASED), "c2lnbmF0dXJl"), client, report, report)
        assertEquals("Error: Invalid Purchase - Signature verification failed", next())
        // With the same signature, the pending state gives the pending message rather than the
        // signature error.
        vm.handlePurchase(Purchase(json.format(Purchase.PurchaseState.PENDING), "c2lnbmF0dXJl"), client, report, report)
        assertTrue((next() as String).startsWith("Your purchase is pending"))
    }
}
