package nu.veldezo.event_core.feature.timeline

import androidx.annotation.StringRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/**
 * The section headers of the event's home list, with their title. [directions] is where a
 * header's "see all" ([actionTextRes]) leads: the shortcut list for the info section, the partner
 * list for the partners; the updates header leads nowhere and switches the updates instead.
 */
enum class UpdateHeaderType(
    @StringRes val titleRes: Int,
    @StringRes val actionTextRes: Int?,
    val directions: NavDirections?,
) {
    INFO(R.string.timeline_header_info, R.string.timeline_see_all, ActionOnlyNavDirections(R.id.action_global_shortcut_list)),
    PARTNERS(R.string.timeline_header_partners, R.string.timeline_see_all, ActionOnlyNavDirections(R.id.action_global_partner_list)),
    UPDATES(R.string.timeline_header_updates, null, null),
}
