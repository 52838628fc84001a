/*
 * Writes an account through the user service's DAO, announces the update, makes it the current
 * account, and only after those steps runs the optional callback on the main dispatcher.
 */
package app.sync2

import entity.AccountEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveChatAndNotifyJob(
    private val userService: AppUserService,
    private val manager: AccountEntity,
    private val callback: (() -> Unit)?,
) {
    suspend fun run() {
        userService.userDao.insert(manager)
        userService.onAccountUpdated(manager)
        userService.currentAccount = manager
        if (callback != null) {
            withContext(Dispatchers.Main) {
                CallbackInvokeJob(callback).run()
            }
        }
    }
}
