// Stand-in for shrunk internals merged under one name the code calls: Room's placeholder writer for
// SQL argument lists (Room's string utilities do the work), the preferences of Firebase Messaging's
// proxy notification setting, the chat SDK's show colour and Navigation UI's
// onNavDestinationSelected.
package com.bumptech.glide

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.room.util.appendPlaceholders
import entity.Show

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

    /**
     * The colour of [show]'s chat: its chat message background colour (hex, with or without the
     * leading '#'), or the SDK's default channel colour when it has none or it does not parse.
     */
    @JvmStatic
    fun b(context: Context, show: Show): Int {
        val hex = show.chatMessageBackgroundColor?.trim()
        if (!hex.isNullOrEmpty()) {
            try {
                return Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")
            } catch (e: IllegalArgumentException) {
                // Falls through to the default colour.
            }
        }
        return context.getColor(com.garnoro.close.R.color.close_channel_background)
    }

    /**
     * A colour written as hex (with or without the leading '#'); null when there is none or it
     * does not parse, so the caller falls back to its own colour.
     */
    @JvmStatic
    fun c(hex: String?): Int? {
        val value = hex?.trim()
        if (value.isNullOrEmpty()) return null
        return try {
            Color.parseColor(if (value.startsWith("#")) value else "#$value")
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Navigates [navController] to the destination of [item]'s id, as Navigation UI does for a
     * menu; true when it navigated.
     */
    @JvmStatic
    fun x(item: MenuItem, navController: NavController): Boolean =
        NavigationUI.onNavDestinationSelected(item, navController)
}
