// Stand-in for the shrunk name of Room's pooled query (RoomSQLiteQuery) that the survey query takes.
package database

typealias SqlQuery = J2.y_2
