package nu.veldezo.event_core.data.model

import androidx.core.os.bundleOf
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
    val title: String,
    val url: String?,
    val type: String? = null,
    val subtitle: String? = null,
    val icon: ShortcutIcon? = null,
) {

    /**
     * Where the shortcut list opens this shortcut: the event's contact page, its programme, the
     * selfie screen, or the detail sheet of a custom shortcut (its "id" argument); null for a type
     * that opens no screen ("direct_url" opens its url instead).
     */
    fun toDirections(): NavDirections? = when (type) {
        "contact" -> ActionOnlyNavDirections(R.id.action_open_contact)
        "program" -> ActionOnlyNavDirections(R.id.action_open_program)
        "selfie" -> ActionOnlyNavDirections(R.id.action_open_selfie)
        "custom" -> object : NavDirections {
            override val actionId: Int = R.id.action_open_shortcut_detail
            override val arguments = bundleOf("id" to id)
        }
        else -> null
    }
}
