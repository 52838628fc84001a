package units

/** [celsius] in degrees Fahrenheit: 0 gives 32, 100 gives 212. */
fun celsiusToFahrenheit(celsius: Double): Double = celsius * 9 / 5 + 32
