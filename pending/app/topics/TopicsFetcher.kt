/*
 * Asks the platform TopicsManager for the device's Topics and turns the reply into a TopicsResult
 * of plain TopicItem values. getTopics runs the steps in a fixed order: buildRequest turns a
 * PageRequest into the platform request, the callback-based platform call is bridged into a
 * suspend call, and toTopicsResult maps the response. buildRequest and toTopicsResult are open, so
 * a subclass can change request building or mapping without touching the bridging.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.Topic
import android.adservices.topics.TopicsManager
import android.os.OutcomeReceiver
import ads.events.TopicsRequestFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Fetches Android Privacy Sandbox Topics, translating them into a [TopicsResult].
 */
abstract class TopicsFetcher(
    val topicsManager: TopicsManager,
) {

    /** Builds the platform Topics request. */
    open fun buildRequest(pageRequest: PageRequest): GetTopicsRequest = TopicsRequestFactory
        .configure(TopicsRequestFactory.newBuilder())
        .setAdsSdkName(pageRequest.adsSdkName)
        .setShouldRecordObservation(pageRequest.shouldRecordObservation)
        .build()

    /** Translates the platform response into a [TopicsResult]. */
    open fun toTopicsResult(response: GetTopicsResponse): TopicsResult {
        // Each platform Topic is copied field by field into a TopicItem, in the same order, so an
        // empty topics list yields an empty TopicsResult.
        val topics = response.topics.map { topic: Topic ->
            TopicItem(
                taxonomyVersion = topic.taxonomyVersion,
                modelVersion = topic.modelVersion,
                topicId = topic.topicId,
            )
        }
        return TopicsResult(topics)
    }

    open suspend fun getTopics(pageRequest: PageRequest): TopicsResult {
        val request = buildRequest(pageRequest)
        // Suspends until the OutcomeReceiver fires; Runnable::run as the executor runs the
        // callback directly on whichever thread the platform delivers it, with no extra dispatch.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            topicsManager.getTopics(request, Runnable::run,
                object : OutcomeReceiver<GetTopicsResponse, Exception> {
                    override fun onResult(result: GetTopicsResponse) {
                        // The isActive check drops a result that arrives after the coroutine was
                        // cancelled instead of resuming it a second time.
                        if (continuation.isActive) continuation.resume(result)
                    }

                    override fun onError(error: Exception) {
                        // Platform errors are rethrown out of getTopics, so callers must catch
                        // them; toTopicsResult is then never reached.
                        if (continuation.isActive) continuation.resumeWithException(error)
                    }
                })
        }
        return toTopicsResult(response)
    }
}
