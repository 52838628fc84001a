// Stand-in for the shrunk session storage of the application (the default preferences with the
// login token, the backed-up preferences with the device id, and the JSON codec) under the name the
// code calls; R8 also moved Room's TableInfo.read here, which the schema delegates call as E, and two
// small composables of the participant rows (b, c).
package com.google.common.util.concurrent

import android.content.SharedPreferences
import androidx.compose.animation.core.animateFloat
import androidx.compose.ui.draw.alpha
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

    // tracking: two small composables of the participant rows that R8 merged here.
    /** An icon ([iconRes], tinted [color]) over [text]; [amount], where given, follows the text. */
    @androidx.compose.runtime.Composable
    fun c(iconRes: Int, color: androidx.compose.ui.graphics.Color, text: String, amount: Float? = null) {
        androidx.compose.foundation.layout.Column(horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
            androidx.compose.material3.Icon(androidx.compose.ui.res.painterResource(iconRes), null, tint = color)
            androidx.compose.material3.Text(if (amount == null) text else "$text ${amount.toInt()}")
        }
    }

    /** [content], pulsing (its alpha going between 1 and 0.3 every second) while [animate]. */
    @androidx.compose.runtime.Composable
    fun b(animate: Boolean, content: @androidx.compose.runtime.Composable () -> Unit) {
        val alpha = if (animate) {
            androidx.compose.animation.core.rememberInfiniteTransition(label = "pulse").animateFloat(
                1f, 0.3f,
                androidx.compose.animation.core.infiniteRepeatable(androidx.compose.animation.core.tween<Float>(1000), androidx.compose.animation.core.RepeatMode.Reverse),
                label = "alpha",
            ).value
        } else 1f
        androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.alpha(alpha)) { content() }
    }
}
