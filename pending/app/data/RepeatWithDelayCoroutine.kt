/*
 * Sends the target up to three times, a second apart, until the send callback reports success; the
 * result and the count of failed rounds come back through the Ref holders.
 */
package app.data

import app.dispatch.DispatcherRepository
import app.query.Target
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun repeatWithDelay(
        repository: DispatcherRepository,
        target: Target,
        done: Ref.BooleanRef,
        retryCount: Ref.IntRef,
        response: Ref.ObjectRef<Any?>
    ) {
        var attempts = 0
        while(attempts < 3) {
            repository.send(target) { success, result ->
                if (success) {
                    done.element = true
                    response.element = result
                }
            }
            if (done.element) {
                break
            }
            delay(1000)
            // Checked again after the wait, so a success reported during the delay ends the loop
            // without counting a retry.
            if (done.element) {
                break
            }
            retryCount.element++
            attempts++
        }

}
