package nu.veldezo.event_core.data.model

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R
import shortcut.ShortcutIcon

/**
 * A shortcut in an event's timeline; url is where it leads, if anywhere. [type] names what it
 * opens ("direct_url" for its url, "contact", "custom", "program", "selfie" for the selfie
 * screen); the shortcut list shows it with its [icon] and [subtitle].
 */
data class ListShortcut(
    val id: Long,
    val name: String,
    val url: String?,
    val type: String? = null,
    val subtitle: String? = null,
    val icon: ShortcutIcon? = null,
) {
    /** The way to the screen the shortcut opens in the app; null when it opens none. */
    fun directions(): NavDirections? = when (type) {
        "selfie" -> ActionOnlyNavDirections(R.id.action_open_selfie)
        else -> null
    }
}
