package app.util

/**
 * Formats an amount of time that a shop product buys: [amount] followed by its [unit] as the
 * server names it ("min", "hours"...); the bare amount when the unit is unknown.
 */
object TimeFormatter {
    @JvmStatic
    fun format(amount: Int, unit: String?): String =
        if (unit.isNullOrBlank()) amount.toString() else "$amount $unit"
}
