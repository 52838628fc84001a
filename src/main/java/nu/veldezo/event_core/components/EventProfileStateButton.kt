package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet

/** The button with which a participant is followed, an [EventButton]. */
class EventProfileStateButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle,
) : EventButton(context, attrs, defStyleAttr)
