package dao

/**
 * The DAO the event filter repository is built from.
 */
typealias RankingCacheDao = EventFilterDao
