// Stand-in for the shrunk Guava FutureCallback that CameraX's session futures report to, under the
// name the code calls.
package callbacks

interface SessionCallback {
    /** The future completed with [result]. */
    fun onSessionSucceeded(result: Any?)

    /** The future failed with [exception]. */
    fun onSessionFailed(exception: Throwable)
}
