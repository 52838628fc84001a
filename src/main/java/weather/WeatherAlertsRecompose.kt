package weather

import app.dispatch.Composer

/**
 * Recomposes a weather section with the arguments of its last composition; kind 2 is the list of
 * weather alerts.
 */
class WeatherAlertsRecompose(
    private val weatherAlerts: List<*>,
    private val onMoreDetailsClicked: (Any?) -> Unit,
    private val onDataAttributionUrlClicked: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            // Bit 0 forces the section to compose again instead of skipping.
            2 -> com.bumptech.glide.c(weatherAlerts, onMoreDetailsClicked, onDataAttributionUrlClicked, composer, changed or 1)
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
