// Stand-in for Room's pooled, bindable query (RoomSQLiteQuery) under the name the code calls in
// this package; Room's own pool (queryPool, inherited) holds the released queries.
package db

import androidx.room.RoomSQLiteQuery

class RoomSqlQuery(query: RoomSQLiteQuery) : room.RoomSqlQuery(query)
