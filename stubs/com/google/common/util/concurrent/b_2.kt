// Stand-in for the shrunk session storage of the application (the default preferences with the
// login token, the backed-up preferences with the device id, and the JSON codec) under the name the
// code calls; R8 also moved Room's TableInfo.read here, which the schema delegates call as E.
package com.google.common.util.concurrent

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import nu.veldezo.sportid.data.model.AuthToken
import schema.TableInfo
import sqlite.DeleteAdapter

object b_2 {
    /** The default preferences; the login token is kept under "token". */
    lateinit var a: SharedPreferences

    /** The default preferences ([a]). */
    val defaultPreferences: SharedPreferences
        get() = a

    /** The "should_backup" preferences; the device id is kept under "unique_identifier". */
    lateinit var b: SharedPreferences

    /** The "should_backup" preferences ([b]). */
    val shouldBackupPreferences: SharedPreferences
        get() = b

    /** The JSON codec for stored values. */
    lateinit var c: Moshi

    /** The stored login token, read with [c], or null when none is stored. */
    @JvmStatic
    fun z(): AuthToken? = a.getString("token", null)?.let { c.adapter(AuthToken::class.java).fromJson(it) }

    /** The stored login token for request headers ([z]). */
    @JvmStatic
    fun w(): AuthToken? = z()

    /** True when a login token is stored. */
    @JvmStatic
    fun C(): Boolean = a.getString("token", null) != null

    /** The shape of [tableName] as the open database [db] has it (TableInfo.read). */
    @JvmStatic
    fun E(db: DeleteAdapter, tableName: String): TableInfo = TableInfo.read(db, tableName)
}
