package app.event.refresh

import api.RankingApi
import app.data.db2.RankingFilterDaoImpl
import dao.NotificationDao
import dao.PassingDao
import dao.SettingsDao
import dao.SplitsDao

/**
 * Groups the ranking API with the splits, notification, settings and passing DAOs that rankings
 * are stored and read with.
 */
class RankingRepository(
    val rankingApi: RankingApi,
    val splitsDao: SplitsDao,
    val notificationDao: NotificationDao,
    val settingsDao: SettingsDao,
    val passingDao: PassingDao,
) {
    /** The DAO of the stored ranking filters, over the database of the settings DAO. */
    val dao: RankingFilterDaoImpl by lazy { RankingFilterDaoImpl(settingsDao.__db) }

    // refresh: what the first-commit resume object StateForA0Continuation re-enters
    /** The rankings of the current race (EventState's race) from the server. */
    suspend fun refresh() = request.safeApiCall { rankingApi.getRankings(event.state.EventState.getRaceId()) }
}
