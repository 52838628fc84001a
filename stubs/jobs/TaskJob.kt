// Stand-in for the shrunk kotlinx.coroutines Job (a cancellable background job) under the name the
// code calls; it is the published kotlinx.coroutines type.
package jobs

typealias TaskJob = kotlinx.coroutines.Job
