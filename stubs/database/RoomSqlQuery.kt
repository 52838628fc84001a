// Stand-in for the shrunk names of Room's pooled query (RoomSQLiteQuery) and its acquire, and of the
// LiveData that Room's invalidation tracker builds over a query, under the names the purchased item
// DAO calls in this package: the query and factory of `db`, and the published LiveData.
package database

typealias RoomSqlQuery = db.RoomSqlQuery

typealias RoomSqlQueryFactory = db.RoomSqlQueries

typealias LiveDataQueryResult<T> = androidx.lifecycle.LiveData<T>
