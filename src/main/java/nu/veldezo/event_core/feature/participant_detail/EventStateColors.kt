package nu.veldezo.event_core.feature.participant_detail

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import event.state.EventState

/** The primary colour of the selected event, or the app's default one. */
@get:ColorInt
val EventState.primaryColor: Int
    get() = getPrimaryColor()

/** The primary colour of the selected event as a tint list. */
val EventState.primaryColorStateList: ColorStateList
    get() = getPrimaryColorStateList()

/** The accent colour of the selected event, or the app's default one. */
@get:ColorInt
val EventState.accentColor: Int
    get() = getAccentColor()
