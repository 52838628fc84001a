package app.bindings

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import databinding.FilterSearchBinding

/**
 * View binding of a filter row with a text field (viewholder_filter_date_picker,
 * viewholder_filter_text_picker): the [headerView] with its [titleView], the [inputView], the
 * [indicatorView] shown while nothing is chosen and the [clearButton] shown once something is.
 * [variant] names the layout it was bound from.
 */
class InputFieldBinding(
    root: LinearLayout,
    @JvmField val clearButton: ImageView,
    @JvmField val inputView: EditText,
    @JvmField val indicatorView: ImageView,
    @JvmField val headerView: LinearLayout,
    @JvmField val titleView: TextView,
    @JvmField val variant: Int,
) : FilterSearchBinding(root, indicatorView, clearButton)
