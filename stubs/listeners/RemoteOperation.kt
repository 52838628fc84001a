// Stand-in for the shrunk Play services remote call (RemoteCall) under the name the code calls: an
// operation run against a connected client that completes a task source.
package listeners

fun interface RemoteOperation {
    /** Runs the operation against [client] and completes [taskSource] with its outcome. */
    fun accept(client: Any?, taskSource: Any?)
}
