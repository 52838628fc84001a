package app.prefs

import android.content.SharedPreferences
import com.google.common.util.concurrent.b_2
import nu.veldezo.sportid.data.model.AuthToken

/** Writes the session [token] that the login or registration handed out under "token", as JSON; none removes it. */
class TokenEditor(private val token: AuthToken?, @Suppress("unused") private val kind: Int) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("token", token?.let { b_2.c.adapter(AuthToken::class.java).toJson(it) })
    }
}
