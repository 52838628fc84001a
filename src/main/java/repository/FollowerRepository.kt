package repository

import kotlin.coroutines.cancellation.CancellationException
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.shared.data.model.PagedCollection

/**
 * The signed-in user's followers, straight from the follower API; a failed call gives a failed
 * result instead of throwing.
 */
class FollowerRepository(val followerApi: FollowerApi) {

    /** The first page of followers at the event [eventId]. */
    suspend fun fetchFollowers(eventId: Long): Result<PagedCollection<Follower>> =
        call { followerApi.getFollowers(eventId) }

    /** The followers whose name matches [query]. */
    suspend fun searchFollowers(query: String): Result<PagedCollection<Follower>> =
        call { followerApi.searchFollowers(query) }

    /** Removes the follower [followerId] from the event [eventId]; the removed follower on success. */
    suspend fun removeFollower(eventId: Long, followerId: Long): Result<Follower> =
        call { followerApi.removeFollower(eventId, followerId) }

    private suspend fun <T> call(block: suspend () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
