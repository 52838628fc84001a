package app.util

/** Four values together, as [Pair] holds two. */
data class Quadruple<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)
