package api

import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingPagedCollection
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The ranking endpoints of the event API, implemented by the REST client's create().
 */
interface RankingApi {
    /** The rankings of a race (overall, per category...). */
    @GET("races/{id}/rankings")
    suspend fun getRankings(@Path("id") raceId: Long): List<Ranking>

    /** One page of a ranking's participants, in ranking order. */
    @GET("rankings/{id}/participants")
    suspend fun getRankingPage(@Path("id") rankingId: Long, @Query("page") page: Int): RankingPagedCollection
}
