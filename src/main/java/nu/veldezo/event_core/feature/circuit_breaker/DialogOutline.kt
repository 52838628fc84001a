package nu.veldezo.event_core.feature.circuit_breaker

import android.view.View
import view.RoundedOutlineProvider

/** The outline of a dialog's [host] view: all four corners are rounded. */
fun RoundedOutlineProvider(host: View): RoundedOutlineProvider = RoundedOutlineProvider(1, host)
