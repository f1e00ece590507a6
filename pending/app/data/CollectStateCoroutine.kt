/*
 * Wraps the holder in a StateCollector and suspends while the repository's collect runs with it.
 */
package app.data

import app.dispatch.DispatcherRepository
import app.requests.collect
import app.state.StateCollector
import app.state.StateHolder

suspend fun collectState(repository: DispatcherRepository, _state: StateHolder) =
    repository.collect(StateCollector(_state))
