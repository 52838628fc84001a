package databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

/**
 * View binding of the event filter's country row (viewholder_event_country_filter): the input
 * field with its search icon before it and its clear button after it. [variant] names the layout it
 * was bound from.
 */
class CountryFilterItemBinding(
    @JvmField val container: LinearLayout,
    @JvmField val endAdornment: ImageView,
    @JvmField val editText: EditText,
    @JvmField val startAdornment: ImageView,
    @JvmField val regionLayout: RelativeLayout,
    @JvmField val stateLayout: LinearLayout,
) {
    /** The text field the country is shown in; the popup of countries is anchored to it. */
    val input: EditText get() = editText

    /** The row's outermost view. */
    val root: View get() = container
}
