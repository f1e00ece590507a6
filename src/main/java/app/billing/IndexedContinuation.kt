package app.billing

import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched from Java in the view model's scope: the settings screen's progress reset. */
class IndexedContinuation(
    private val session: ManifestViewModel,
    private val index: Int,
    private val setInputField: (String) -> Any?,
    private val timelineConfigSpec: (String) -> Any?,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = session.indexed(index, setInputField, timelineConfigSpec)
}

suspend fun ManifestViewModel.indexed(
    index: Int,
    setInputField: (String) -> Any?,
    timelineConfigSpec: (String) -> Any?,
) {
    // The goal's start date becomes today, written as GoalInsert writes it.
    val today = Calendar.getInstance()
    TextBlockSaver(this, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
        setInputField,
        timelineConfigSpec).run()
}
