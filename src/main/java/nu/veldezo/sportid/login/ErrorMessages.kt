package nu.veldezo.sportid.login

import android.content.Context

/** The text of an error given as a string resource id. */
fun Int.getErrorMessage(context: Context): String = context.getString(this)
