// Stand-in for the shrunk session storage of the application (the default preferences with the
// login token, the backed-up preferences with the device id, and the JSON codec) under the name the
// code calls.
package com.google.common.util.concurrent

import android.content.SharedPreferences
import com.squareup.moshi.Moshi

object b_2 {
    /** The default preferences; the login token is kept under "token". */
    lateinit var a: SharedPreferences

    /** The "should_backup" preferences; the device id is kept under "unique_identifier". */
    lateinit var b: SharedPreferences

    /** The "should_backup" preferences ([b]). */
    val shouldBackupPreferences: SharedPreferences
        get() = b

    /** The JSON codec for stored values. */
    lateinit var c: Moshi

    /** True when a login token is stored. */
    @JvmStatic
    fun C(): Boolean = a.getString("token", null) != null
}
