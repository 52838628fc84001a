package repository

import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The follower endpoints of the event API, implemented by the REST client's create().
 */
interface FollowerApi {
    /** The first page of the signed-in user's followers at the event [eventId]. */
    @GET("events/{id}/followers")
    suspend fun getFollowers(@Path("id") eventId: Long): PagedCollection<Follower>

    /** The followers whose name matches [query]. */
    @GET("followers")
    suspend fun searchFollowers(@Query("query") query: String): PagedCollection<Follower>

    /** Removes the follower [followerId] from the event [eventId] and answers the removed one. */
    @retrofit2.http.DELETE("events/{id}/followers/{followerId}")
    suspend fun removeFollower(@Path("id") eventId: Long, @Path("followerId") followerId: Long): Follower
}
