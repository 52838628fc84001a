package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet

/** A screen's secondary action drawn as text only (skip, cancel), the app's button in its text style. */
class EventActionTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.borderlessButtonStyle,
) : EventButton(context, attrs, defStyleAttr)
