/*
 * Passes a topics request to the owner's fetcher and returns whatever it yields.
 */
package app.pages

import topics.TopicsRequest

suspend fun loadPageLambda(owner: PageHost, request: TopicsRequest): Any? {
    return owner.topicsFetcher.fetch(request)
}
