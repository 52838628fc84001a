package api

import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingPagedCollection
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The ranking endpoints of the event API, implemented by the REST client's create().
 */
interface RankingApi {
    /** The rankings of the race [raceId] (overall, per category...). */
    @GET("races/{id}/rankings")
    suspend fun getRankings(@Path("id") raceId: Long): List<Ranking>

    /** The first page of the standings of ranking [rankingId], narrowed by the [filters] (a filter's values by key). */
    @GET("rankings/{id}")
    suspend fun getRanking(@Path("id") rankingId: Long, @QueryMap filters: Map<String, String>): RankingPagedCollection

    /** A further page of a ranking, at the address its pagination gave as next or previous. */
    @GET
    suspend fun getRankingPage(@Url url: String): RankingPagedCollection
}
