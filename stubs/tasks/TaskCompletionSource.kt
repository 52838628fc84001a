// Stand-in for Play services' TaskCompletionSource under the name the code calls; it is the
// published type.
package tasks

typealias TaskCompletionSource<T> = com.google.android.gms.tasks.TaskCompletionSource<T>
