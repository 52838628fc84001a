package app.util3

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import app.chat.shop.MessageBinder
import content.ChatMessageContent

/**
 * Small shared helpers: the detail binder of messages that have no detail view (it leaves the
 * sheet as it is), drawable tinting and the start of GPS tracking. Kept out of AppUtils.kt, the
 * path of the first-commit file of top-level functions (still parked), under the name its callers use.
 */
object AppUtils : MessageBinder {
    override fun bind(view: View, content: ChatMessageContent) {}

    /** Tints [drawable] with [color], blended by [mode]. */
    @JvmStatic
    fun applyTint(drawable: Drawable, color: Int, mode: PorterDuff.Mode) {
        drawable.mutate().setTintList(android.content.res.ColorStateList.valueOf(color))
        drawable.setTintMode(mode)
    }

    /** Starts the GPS tracking service, which follows the user's participant in the foreground. */
    @JvmStatic
    fun startGpsTracking(context: android.content.Context) {
        androidx.core.content.ContextCompat.startForegroundService(
            context,
            android.content.Intent(context, nu.veldezo.event_core.gps_tracking.GpsTrackingService::class.java),
        )
    }
}
