package dao

/**
 * The saved event list filter (`event_filter`): the DAO the event database builds for it, which
 * reads the row through [Id.survey.DatabaseCallable] kind 10 and writes it with its insert adapter.
 */
typealias EventFilterDao = app.data.db2.GpsSessionDao
