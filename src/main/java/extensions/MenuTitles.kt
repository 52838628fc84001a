/*
 * Wraps a menu title in a spannable text so that a typeface span can cover it.
 */
package extensions

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan

/** A menu item title: [text] in [typeface]. */
@Suppress("UNUSED_PARAMETER")
fun bindClickListener(context: Context, text: CharSequence, typeface: Typeface?): CharSequence =
    SpannableString(text).apply {
        // The span covers the whole title, from 0 to its length. With a null typeface, the title
        // comes back as plain spannable text.
        if (typeface != null) setSpan(TypefaceSpan(typeface), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
