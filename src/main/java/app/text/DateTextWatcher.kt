package app.text

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.event.ui2.DateRangeFilterHolder
import nu.veldezo.event_core.R

/**
 * Watches a date field's text; [kind] selects the field. Kind 2 is the event filter's date field:
 * while it shows a date, the clear button replaces the calendar icon.
 */
class DateTextWatcher(private val kind: Int, private val target: Any) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            2 -> {
                val binding = (target as DateRangeFilterHolder).binding
                val noDate = binding.textView.context.getString(R.string.no_date)
                val hasDate = !s.isNullOrEmpty() && s.toString() != noDate
                binding.clearBtn.visibility = if (hasDate) View.VISIBLE else View.GONE
                binding.yearBtn.visibility = if (hasDate) View.INVISIBLE else View.VISIBLE
            }
            else -> throw IllegalArgumentException("No date field of kind $kind")
        }
    }
}
