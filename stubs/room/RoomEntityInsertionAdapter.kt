// Stand-in for the shrunk name of Room's entity insertion adapter: the published type.
package room

typealias RoomEntityInsertionAdapter<T> = androidx.room.EntityInsertionAdapter<T>
