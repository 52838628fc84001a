package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet

/**
 * The button of a screen's main action (save, confirm), the app's button in its theme.
 */
class EventActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle,
) : EventButton(context, attrs, defStyleAttr)
