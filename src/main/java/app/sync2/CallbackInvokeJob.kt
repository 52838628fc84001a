/*
 * Runs a plain callback from a suspending context, with no switch of dispatcher.
 */
package app.sync2

class CallbackInvokeJob(
    private val callback: () -> Unit,
) {
    suspend fun run() = callback()
}
