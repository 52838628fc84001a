// Stand-in for Bugsnag's BackgroundTaskService under the name the code calls: the worker that writes
// reports off the main thread.
package app.crash

class ReportOptions
