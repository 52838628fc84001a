package effort

/**
 * The per-factor weather scores, each from 0 to 10, that a sport's weather score averages.
 */
data class EffortValues(
    val temperature: Int,
    val humidity: Int,
    val wind: Int,
    val precipitation: Int,
    val condition: Int
)
