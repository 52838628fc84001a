package nu.veldezo.event_core.feature.base

import android.view.View
import view.RoundedOutlineProvider

/** The outline of a bottom sheet's [host] view: only its top corners are rounded. */
fun RoundedOutlineProvider(host: View): RoundedOutlineProvider = RoundedOutlineProvider(0, host)
