// Stand-in for Play services' TaskCompletionSource: the call sets the result of its task.
package tasks

typealias TaskSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>
