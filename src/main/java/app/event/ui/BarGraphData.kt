package app.event.ui

/**
 * Data for drawing a bar graph with floating avatar markers and highlighted bars
 * @param dataPoints dataPoints that are presented normally in the bar preview
 * @param highlightedDataPoints dataPoints that are presented highlighted in the bar preview
 */
data class BarGraphData(
    val dataPoints: List<*> = emptyList<Any>(),
    val highlightedDataPoints: List<*> = emptyList<Any>(),
    val avatarMarkers: List<*> = emptyList<Any>(),
    val groupedMarkers: List<*> = emptyList<Any>(),
    val averageLine: AverageLineMarker? = null,
)
