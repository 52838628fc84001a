package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * The button of a filter row that opens another screen to choose the filter's value; it shows as
 * checked while a value is chosen.
 */
class FilterButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialButton(context, attrs) {

    init {
        isCheckable = true
    }
}
