/*
 * Starts account registration with the app context as a background job and returns without waiting
 * for it.
 */
package app.channel

import app.parcel2.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun ChannelService.initAppCoroutine(
    account: Account,
    onSuccess: (result: Unit) -> Unit,
    onError: (error: Unit) -> Unit
) {
    val service = appUserService
    val appContext = context
    // The lock on the service covers only the launch, and registerAccount runs afterwards on a
    // Default thread.
    synchronized(service) {
        GlobalScope.launch(Dispatchers.Default) {
            service.registerAccount(account, appContext, onSuccess, onError)
        }
    }
}
