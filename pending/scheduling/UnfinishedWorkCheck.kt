/*
 * Logs the failed check, waits 30 seconds times the attempt number, capped at
 * WorkConstants.MAX_DELAY, then returns true.
 */
package scheduling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import logging.SchedulerLog

internal object UnfinishedWorkCheck {
    internal suspend operator fun invoke(scope: CoroutineScope, e: Throwable, attempt: Long): Boolean {
        SchedulerLog.get().error(WorkConstants.TAG, "Cannot check for unfinished work", e)
        delay(minOf(30000L.times(attempt), WorkConstants.MAX_DELAY))
        return true
    }
}
