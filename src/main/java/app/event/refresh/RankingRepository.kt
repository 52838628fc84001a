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
}
