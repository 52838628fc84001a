package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A toggle drawn as a filled button; the layouts that use it as their root bind it through
 * EventToggleBinding.
 */
class FilledToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
