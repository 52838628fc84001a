package app.util3

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import app.chat.shop.MessageBinder
import content.ChatMessageContent

/**
 * Small shared helpers: the detail binder of messages that have no detail view (it leaves the
 * sheet as it is) and drawable tinting.
 */
object AppUtils : MessageBinder {
    override fun bind(view: View, content: ChatMessageContent) {}

    /** Tints [drawable] with [color], blended by [mode]. */
    @JvmStatic
    fun applyTint(drawable: Drawable, color: Int, mode: PorterDuff.Mode) {
        drawable.mutate().setTintList(android.content.res.ColorStateList.valueOf(color))
        drawable.setTintMode(mode)
    }
}
