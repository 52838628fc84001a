package Ci

/** Hears which user was picked in a chat's top users row. */
fun interface UserSelectedCallback {
    fun onUserSelected(userId: Long)
}

/** Hears a tap on a chat's share-link button. */
fun interface ShareChatLinkCallback {
    fun onShareChatLink()
}
