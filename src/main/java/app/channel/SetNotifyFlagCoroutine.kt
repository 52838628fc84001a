/*
 * Stores the chat id and notify flag on the current account, then reruns app initialisation with
 * that account on the main thread; with no account it calls onError.
 */
package app.channel

import app.state.YesNo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChannelService.setNotifyFlagCoroutine(
    chatId: String,
    flag: Boolean,
    onSuccess: (result: Unit) -> Unit,
    onError: (error: Unit) -> Unit
) {
    appUserService.getAccount()?.let { account ->
        account.onPropertyChanged(account.chatId, chatId)
        // The onPropertyChanged call just above reads account.chatId before this assignment, so it
        // gets the old value and then the new one; the notify flag follows the same order.
        account.chatId = chatId
        // true maps to YesNo.YES and false to YesNo.NO.
        if (flag) {
            val value = YesNo.YES
            account.onPropertyChanged(account.notifyFlag, value)
            account.notifyFlag = value
        } else {
            val value = YesNo.NO
            account.onPropertyChanged(account.notifyFlag, value)
            account.notifyFlag = value
        }
        withContext(Dispatchers.Main) {
            // initAppCoroutine launches registration in GlobalScope and returns, so this call does
            // not wait for registerAccount to finish.
            initAppCoroutine(account, onSuccess, onError)
        }
    } ?: withContext(Dispatchers.Main) {
        onError(Unit)
    }
}
