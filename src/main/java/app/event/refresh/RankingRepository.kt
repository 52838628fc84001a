package app.event.refresh

import api.RankingApi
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
)
