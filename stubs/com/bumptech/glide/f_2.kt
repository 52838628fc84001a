// Stand-in for shrunk internals merged under one name the code calls: Room's placeholder writer for
// SQL argument lists (Room's string utilities do the work) and the preferences of Firebase Messaging's
// proxy notification setting.
package com.bumptech.glide

import android.content.Context
import android.content.SharedPreferences
import androidx.room.util.appendPlaceholders

object f_2 {
    /** Appends [count] comma-separated "?" placeholders to [builder], e.g. 3 gives "?,?,?". */
    @JvmStatic
    fun f(count: Int, builder: StringBuilder) {
        appendPlaceholders(builder, count)
    }

    /** The messaging preferences of the app, read through the application context when there is one. */
    @JvmStatic
    fun q(context: Context): SharedPreferences {
        val appContext = context.applicationContext ?: context
        return appContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
    }
}
