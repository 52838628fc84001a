package text

import android.text.SpannableStringBuilder

/** Formats like String.format, keeping the spans of [format] and of each argument put in its %n$s place. */
object SpanFormatter {
    fun format(format: CharSequence, vararg args: CharSequence): CharSequence {
        val result = SpannableStringBuilder(format)
        args.forEachIndexed { index, arg ->
            val placeholder = "%${index + 1}\$s"
            val start = result.indexOf(placeholder)
            if (start >= 0) result.replace(start, start + placeholder.length, arg)
        }
        return result
    }
}
