package domain

/** The explore list's promotion row. */
object PromoItem
