package app.datetime

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.bindings.InputFieldBinding
import factories.ViewBindingHelper
import filters.FilterViewHolder
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nu.veldezo.event_core.R

/** [dateTime] as the device's locale writes a date and time in [style]. */
fun DateTimeUtils.formatDateTime(dateTime: ZonedDateTime, style: FormatStyle): String =
    DateTimeFormatter.ofLocalizedDateTime(style).format(dateTime)

/**
 * The holder of a filter row with a text picker (viewholder_filter_text_picker, kind 5): a field
 * that opens the option's choices, with its indicator and clear button. [onValueChanged] gets the
 * option's key and the chosen value.
 */
fun DateTimeUtils.createPickerViewHolder(parent: ViewGroup, onValueChanged: (Any?, Any?) -> Any?): FilterViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_filter_text_picker, parent, false)
    fun missing(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    val clearButton = ViewBindingHelper.findView(R.id.filter_clear, view) as ImageView? ?: missing(R.id.filter_clear)
    val input = ViewBindingHelper.findView(R.id.filter_input, view) as EditText? ?: missing(R.id.filter_input)
    val indicator = ViewBindingHelper.findView(R.id.filter_indicator, view) as ImageView? ?: missing(R.id.filter_indicator)
    val header = ViewBindingHelper.findView(R.id.filter_header, view) as LinearLayout? ?: missing(R.id.filter_header)
    val title = ViewBindingHelper.findView(R.id.filter_title, view) as TextView? ?: missing(R.id.filter_title)
    val binding = InputFieldBinding(view as LinearLayout, clearButton, input, indicator, header, title, 1)
    return FilterViewHolder(binding, onValueChanged, 5)
}
