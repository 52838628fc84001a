package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes

/**
 * The image overlay an event offers for sharing a participant's result, named on its button by
 * [buttonTextRes].
 */
open class DynamicOverlayData(@StringRes val buttonTextRes: Int)
