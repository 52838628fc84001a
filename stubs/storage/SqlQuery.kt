// Stand-in for the shrunk name under which the code holds Room's pooled query in this package.
package storage

typealias SqlQuery = RoomSqlQuery
