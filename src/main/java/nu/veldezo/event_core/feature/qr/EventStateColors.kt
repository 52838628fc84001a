package nu.veldezo.event_core.feature.qr

import android.content.res.ColorStateList
import event.state.EventState

/** The primary colour of the selected event as a tint list. */
fun EventState.primaryTintList(): ColorStateList = getPrimaryColorStateList()
