package auth

import prefs.EventPreferences

/**
 * The sign-in state of the account: its tokens, kept in the app's preferences.
 */
object Auth {
    /**
     * Signs out: removes the stored access and refresh tokens. With [immediately] the removal is
     * written before returning; otherwise it is written in the background.
     */
    fun clear(immediately: Boolean) {
        val editor = EventPreferences.preferences.edit()
            .remove("access_token")
            .remove("refresh_token")
        if (immediately) editor.commit() else editor.apply()
    }
}
