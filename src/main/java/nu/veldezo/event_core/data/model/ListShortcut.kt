package nu.veldezo.event_core.data.model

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
)
