package ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan

/** [title] in the app's medium text style, as a menu item shows it. */
fun Context.styledTitle(title: String): CharSequence =
    SpannableString(title).apply { setSpan(TextAppearanceSpan(this@styledTitle, android.R.style.TextAppearance_Medium), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
