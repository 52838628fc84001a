package nu.veldezo.event_core.feature.circuit_breaker

import android.content.res.ColorStateList
import event.state.EventState

/** The primary colour of the selected event as a tint list. */
val EventState.primaryColorStateList: ColorStateList
    get() = getPrimaryColorStateList()
