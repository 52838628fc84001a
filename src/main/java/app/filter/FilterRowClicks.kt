package app.filter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.MaterialDatePicker
import filters.FilterViewHolder
import nu.veldezo.event_core.data.model.FilterOption

/**
 * The click listener of a date picker row's field and clear button, under the name and argument
 * order FilterAdapter calls (the row's holder, its option, then the kind): [kind] 0 opens a date
 * picker whose pick is reported as epoch milliseconds, 1 clears the value.
 */
@Suppress("FunctionName")
fun ActionClickListener(holder: FilterViewHolder, option: FilterOption, kind: Int): View.OnClickListener =
    View.OnClickListener { view ->
        when (kind) {
            0 -> {
                val picker = MaterialDatePicker.Builder.datePicker().setTitleText(option.title).build()
                picker.addOnPositiveButtonClickListener { millis ->
                    holder.onTextChanged(option.id, millis.toString())
                }
                val activity = view.context as? FragmentActivity ?: return@OnClickListener
                picker.show(activity.supportFragmentManager, option.id)
            }
            else -> holder.onTextChanged(option.id, null)
        }
    }
