// Stand-in for Play services' Task (of any result type).
package tasks

typealias PendingTask = com.google.android.gms.tasks.Task<*>
