package api

import nu.veldezo.event_core.data.model.Article
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The article endpoints of the event API, implemented by the REST client's create().
 */
interface ArticleApi {
    /** The article [articleId] of the event [eventId]. */
    @GET("events/{id}/articles/{articleId}")
    suspend fun getArticle(@Path("id") eventId: Long, @Path("articleId") articleId: Long): Article
}
