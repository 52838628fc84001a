package extensions

import kotlin.math.roundToInt as roundFloatToInt

/** This value rounded to the nearest whole number (halves away from zero). */
fun Float.roundToInt(): Int = roundFloatToInt()
