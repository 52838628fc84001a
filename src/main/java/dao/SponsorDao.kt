package dao

/**
 * What the event database's sponsorDao() yields: the profile store, as the profile
 * repository reads it.
 */
typealias SponsorDao = app.data.db2.TimingRepository
