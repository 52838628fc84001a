package util

import android.content.Context
import android.graphics.Typeface
import extensions.bindClickListener
import extensions.format
import java.util.Date

/** A menu item title: [text] in [typeface]. */
fun applyTypeface(context: Context, text: CharSequence, typeface: Typeface?): CharSequence = bindClickListener(context, text, typeface)

/** [date] as the register form keeps it: day first (dd-MM-yyyy), which the registration coroutine turns round for the server. */
fun formatDate(date: Date): String = java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.ROOT).format(date)
