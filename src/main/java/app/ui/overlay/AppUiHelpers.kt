package app.ui.overlay

import app.ui.hide
import app.ui.loadChatMessageImage
import app.ui.setTextOrHide
import app.ui.show
import app.ui.toFormattedText

import app.startup.ActivityHolder
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * Helpers shared by the app's screens and its generated schema checks, and the main screen while
 * it is shown.
 */
object AppUiHelpers {
    /** The value under [key] in [bundle] when it is a [type], else null. */
    @Suppress("DEPRECATION")
    fun <T : Any> getParcelableCompat(bundle: android.os.Bundle, key: String, type: Class<T>): T? =
        bundle.get(key)?.takeIf(type::isInstance)?.let(type::cast)

    /**
     * Clicks on [view] reach [onClick] with the view while every one of [features] is enabled;
     * otherwise they do nothing, or, with [notifyDisabled], say so in a toast.
     */
    fun setFeatureClickListener(view: android.view.View, features: Array<nu.veldezo.event_core.global.Feature>, notifyDisabled: Boolean, onClick: (Any?) -> Unit) {
        view.setOnClickListener {
            if (features.all { it.isEnabled() }) {
                onClick(view)
            } else if (notifyDisabled) {
                android.widget.Toast.makeText(view.context, nu.veldezo.event_core.R.string.feature_shortcuts_not_supported, android.widget.Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * The main screen while it is resumed (the one [ActivityHolder] holds); null before that and
     * once it pauses.
     */
    @JvmStatic
    var mainActivity: nu.veldezo.event_core.feature.main.MainActivity?
        get() = ActivityHolder.activity
        set(value) {
            ActivityHolder.activity = value
        }

    /**
     * Puts the last column of a table under [name] into [columns] and returns an empty set sized
     * for the [foreignKeyCount] foreign keys that follow.
     */
    @JvmStatic
    fun <K, V> newHashSetOf(columns: HashMap<K, V>, name: K, column: V, foreignKeyCount: Int): HashSet<Any?> {
        columns[name] = column
        return HashSet(foreignKeyCount)
    }

    // The chat's view helpers, for its Java-style callers.

    @JvmStatic
    fun showView(view: android.view.View) = view.show()

    @JvmStatic
    fun hideView(view: android.view.View) = view.hide()

    @JvmStatic
    fun setTextOrHide(view: android.view.View?, text: CharSequence?) { view?.setTextOrHide(text) }

    @JvmStatic
    fun formatText(text: String): CharSequence = text.toFormattedText()

    @JvmStatic
    fun loadChatMessageImage(view: android.view.View, message: app.chat.model.ChatMessage) =
        view.loadChatMessageImage(message)

    /** [value] rounded to the nearest whole number. */
    fun roundFloatToInt(value: Float): Int = Math.round(value)

    /** [dp] density-independent pixels in whole pixels on [context]'s screen. */
    @JvmStatic
    fun dpToPx(context: android.content.Context, dp: Int): Int =
        kotlin.math.round(dp * context.resources.displayMetrics.density).toInt()

    /**
     * The bar over the event's home: the event's [title] and [subtitle] (a tap switches the
     * event) and its actions: the notifications ([primaryAction]) and the followed participants
     * ([secondaryAction]) with the profile, the live chat ([onOpenLastCloseChannel]) when the event
     * has a channel, and the settings. Nothing shows while the header is hidden.
     */
    @JvmStatic
    fun EventOverlayBar(
        modifier: androidx.compose.ui.Modifier?,
        title: String?,
        subtitle: String?,
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit,
        onSwitchEvent: () -> Unit,
        onOpenLastCloseChannel: () -> Unit,
        onOpenSettings: () -> Unit,
        isLive: Boolean,
        isProfileEnabled: Boolean,
        isHeaderVisible: Boolean,
        liveTrackingEnabled: Boolean,
        hasCloseChannel: Boolean,
        profileEnabled: Boolean,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val bar: @androidx.compose.runtime.Composable () -> Unit = {
            OverlayBar(
                modifier, title, subtitle, primaryAction, secondaryAction, onSwitchEvent, onOpenLastCloseChannel,
                onOpenSettings, isLive, isProfileEnabled, isHeaderVisible, liveTrackingEnabled, hasCloseChannel, profileEnabled,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (bar as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed)
    }

    @androidx.compose.runtime.Composable
    private fun OverlayBar(
        modifier: androidx.compose.ui.Modifier?,
        title: String?,
        subtitle: String?,
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit,
        onSwitchEvent: () -> Unit,
        onOpenLastCloseChannel: () -> Unit,
        onOpenSettings: () -> Unit,
        isLive: Boolean,
        isProfileEnabled: Boolean,
        isHeaderVisible: Boolean,
        liveTrackingEnabled: Boolean,
        hasCloseChannel: Boolean,
        profileEnabled: Boolean,
    ) {
        if (!isHeaderVisible) return
        val context = androidx.compose.ui.platform.LocalContext.current
        @androidx.compose.runtime.Composable
        fun action(text: Int, onClick: () -> Unit) = androidx.compose.foundation.text.BasicText(
            context.getString(text),
            androidx.compose.ui.Modifier.clickable(onClick = onClick).padding(8.dp),
        )
        androidx.compose.foundation.layout.Column((modifier ?: androidx.compose.ui.Modifier).fillMaxWidth().padding(8.dp)) {
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.clickable(onClick = onSwitchEvent)) {
                androidx.compose.foundation.text.BasicText(title ?: "")
                if (subtitle != null) androidx.compose.foundation.text.BasicText(subtitle)
                if (isLive && liveTrackingEnabled) androidx.compose.foundation.text.BasicText(context.getString(nu.veldezo.event_core.R.string.home_overlay_live))
            }
            androidx.compose.foundation.layout.Row {
                action(nu.veldezo.event_core.R.string.home_overlay_notifications, primaryAction)
                if (isProfileEnabled) action(nu.veldezo.event_core.R.string.home_overlay_following, secondaryAction)
                if (hasCloseChannel) action(nu.veldezo.event_core.R.string.home_overlay_chat, onOpenLastCloseChannel)
                if (profileEnabled) action(nu.veldezo.event_core.R.string.home_overlay_settings, onOpenSettings)
            }
        }
    }
}
