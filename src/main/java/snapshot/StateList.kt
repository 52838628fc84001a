/*
 * Gives Compose's snapshot state list a shorter name within this package.
 */
package snapshot

/**
 * Compose observes changes to this list and redraws whatever reads it.
 */
typealias StateList<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
