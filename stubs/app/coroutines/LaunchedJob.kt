// Stand-in for the shrunk job a launched coroutine returns under the name the code calls.
package app.coroutines

typealias LaunchedJob = kotlinx.coroutines.Job
