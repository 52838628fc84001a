package callbacks

import app.dispatch2.ProfileSetupStepStyle
import app.event.ui.EventNotificationsEntity

/**
 * A value transformation chosen by [kind]: kind 16 turns the cached notifications row of an event
 * into its list of notifications, an empty list when the event has no cached row yet; kinds 17 to
 * 19 read the profile setup's page index. Any other kind is refused.
 */
class ValueMapper(val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        16 -> (value as EventNotificationsEntity?)?.notifications ?: emptyList<Any>()
        // The profile setup's page index (null before the first page) to the page's title,
        // subtitle and whether its next button is enabled.
        17 -> (value as Int?)?.let { setupStepStyle(it).title }
        18 -> (value as Int?)?.let { setupStepStyle(it).description }
        19 -> value != null
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}

/** The first setup page is shown in the primary style, every later one in the secondary style. */
internal fun setupStepStyle(pageIndex: Int): ProfileSetupStepStyle =
    if (pageIndex == 0) ProfileSetupStepStyle.STYLE_PRIMARY else ProfileSetupStepStyle.STYLE_SECONDARY
