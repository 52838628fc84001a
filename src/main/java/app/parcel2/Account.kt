package app.parcel2

import app.state.YesNo

/**
 * The app user's account as the channel coroutines hand it on: its ids, the chat it is notified
 * about and whether it is. A property change is announced first ([onPropertyChanged]) and marks the
 * account changed, so that its next registration sends it.
 */
class Account(
    var userId: String? = null,
    var publicId: String? = null,
    var chatId: String? = null,
    var notifyFlag: YesNo = YesNo.NO,
) {
    var changed = false

    fun onPropertyChanged(oldValue: Any?, newValue: Any?) {
        if (oldValue != newValue) changed = true
    }
}
