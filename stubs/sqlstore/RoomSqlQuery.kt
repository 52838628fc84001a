// Stand-in for the shrunk name under which the code holds Room's pooled query.
package sqlstore

typealias RoomSqlQuery = room.RoomSqlQuery
