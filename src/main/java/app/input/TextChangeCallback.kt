package app.input

import android.view.View
import android.widget.EditText
import app.bindings.InputFieldBinding
import filters.FilterViewHolder
import nu.veldezo.event_core.data.model.FilterOption

/**
 * Follows a filter row's text field; it gets the field's new text. [kind] 17 reports the text as
 * the value of the FilterOption [target]; 18 (a picker field, [target] its EditText) shows the
 * indicator while the field is empty and the clear button once it holds a choice.
 */
class TextChangeCallback(
    private val holder: FilterViewHolder,
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        val text = input as String
        when (kind) {
            17 -> holder.onTextChanged((target as FilterOption).id, text)
            18 -> {
                val binding = holder.binding as InputFieldBinding
                val empty = (target as EditText).text.isEmpty()
                binding.indicatorView.visibility = if (empty) View.VISIBLE else View.GONE
                binding.clearButton.visibility = if (empty) View.GONE else View.VISIBLE
            }
            else -> throw IllegalArgumentException("No text field of kind $kind")
        }
        return Unit
    }
}
