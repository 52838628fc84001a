package util

import android.content.Context
import android.graphics.Typeface
import extensions.bindClickListener
import extensions.format
import java.util.Date

/** A menu item title: [text] in [typeface]. */
fun applyTypeface(context: Context, text: CharSequence, typeface: Typeface?): CharSequence = bindClickListener(context, text, typeface)

/** [date] as the SportID server takes it (yyyy-MM-dd). */
fun formatDate(date: Date): String = date.format()
