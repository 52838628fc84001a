package effort

/**
 * The values a sport's weather score reads: per-factor scores from 0 to 10 ([N] = Int) that the
 * score averages, or the readings themselves ([N] = Double, [C] = the weather condition) that the
 * forecast screen hands to the score.
 */
data class EffortValues<N, C>(
    val temperature: N,
    val humidity: N,
    val windSpeed: N,
    val precipitation: N,
    val condition: C
) {
    /** The wind factor, as the score names it. */
    val wind: N
        get() = windSpeed
}
