/*
 * Suspends until the service's repository fetch returns, then returns its result.
 */
package app.actions

suspend fun fetchSuspendLambda(service: ActionService): Any? {
    return service.repository.fetch()
}
