package app.event.ui2

import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import app.eventfilter.DateRangeAdapter
import app.eventfilter.FilterStateCallback
import com.google.android.material.datepicker.MaterialDatePicker
import db.DateFilterBinding
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

/**
 * The event filter's date section: a header that opens and closes it ([onToggle] gets the
 * section's key), a date field that opens a range picker ([onDatePicked] gets the picker to show),
 * and preset ranges. A picked, preset or cleared range goes to [onStringChange].
 */
class DateRangeFilterHolder(
    @JvmField val binding: DateFilterBinding,
    @JvmField val onDatePicked: FilterStateCallback,
    @JvmField val onToggle: FilterStateCallback,
    @JvmField val onStringChange: FilterStateCallback,
) : RecyclerView.ViewHolder(binding.rootView) {

    /** The preset ranges; a click on one selects it, a click on the selected one clears it. */
    @JvmField
    val dateAdapter = DateRangeAdapter(onStringChange)

    init {
        binding.recyclerView.adapter = dateAdapter
    }

    /**
     * A range picker that opens on [start]..[end] (UTC days) when both are given, and empty
     * otherwise. Its confirmation passes the picked days, from the start of the first to the last
     * second of the last, to [onStringChange].
     */
    fun createPicker(start: ZonedDateTime?, end: ZonedDateTime?): MaterialDatePicker<Pair<Long, Long>> {
        val builder = MaterialDatePicker.Builder.dateRangePicker()
        if (start != null && end != null) {
            builder.setSelection(Pair(start.toInstant().toEpochMilli(), end.toInstant().toEpochMilli()))
        }
        val picker = builder.build()
        picker.addOnPositiveButtonClickListener { selection ->
            val first = selection.first ?: return@addOnPositiveButtonClickListener
            val from = ZonedDateTime.ofInstant(Instant.ofEpochMilli(first), ZoneOffset.UTC)
            val to = selection.second?.let {
                ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC).plusDays(1).minusSeconds(1)
            }
            onStringChange(DateRange(from, to))
        }
        return picker
    }

    /** Clears the date filter. */
    fun onClearClick() {
        onStringChange(null)
    }
}
