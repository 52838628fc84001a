// Stand-in for the shrunk name of Room's delete-or-update adapter: the published type.
package storage

typealias DeleteOrUpdateAdapter = androidx.room.EntityDeletionOrUpdateAdapter<Any?>
