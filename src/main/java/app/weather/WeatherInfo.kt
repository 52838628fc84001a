/*
 * Data class holding two ints and a subtitle; equality compares all three.
 */
package app.weather

data class WeatherInfo(
    val resId: Int,
    val title: Int,
    val subtitle: String,
)
