package app.data

/** plus: a point of a chart series. */
data class SeriesPoint(val x: Float, val y: Float)

/** plus: the points of a chart: the primary series and the secondary one drawn with it. */
data class SeriesData(val primary: List<SeriesPoint>, val secondary: List<SeriesPoint>)
