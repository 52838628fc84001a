package app.race.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** plus: the rows of a participant's splits table that [SplitsFunction] builds. */
data class SportHeaderItem(val iconRes: Int, val duration: String?)

/** plus: one split row: its name, time and distance as shown. */
data class SplitItem(val name: String, val time: String, val distance: String)

/** plus: the view model's chained functions, under the name it calls them: [SplitsFunction]'s kinds. */
@Suppress("FunctionName")
fun LoadForecastContinuation(viewModel: RaceViewModel, kind: Int): (Any?) -> Any? = SplitsFunction(kind, viewModel)

/** plus: the timeline's values as the view model hands them on (kind 0: each changed value once). */
class TimelineFlow(source: Flow<Any?>, val kind: Int) : Flow<Any?> by source.distinctUntilChanged()
