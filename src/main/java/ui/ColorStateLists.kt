package ui

import android.content.res.ColorStateList

/** This ARGB colour as a state list with the one colour for every state. */
fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)
