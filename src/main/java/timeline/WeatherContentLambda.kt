/*
 * Renders a home sheet's body: the current event's name, empty when none is loaded, and a
 * clickable save label that asks the fragment's timeline view model to save the opened events.
 */
package timeline

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import event.state.EventState
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/** Sheet content of the home; kind 1: the save sheet of [fragment]'s event (its name and a save action). */
class WeatherContentLambda(val kind: Int, val fragment: TimelineFragment) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            BasicText(EventState.eventFlow.value?.name ?: "", Modifier.padding(16.dp))
            BasicText(fragment.getString(R.string.profile_event_save),
                Modifier.clickable { fragment.timelineViewModel.saveOpenedEvents() }.padding(16.dp))
        }
        // A composable lambda takes the composer and change flags as extra parameters, so this
        // cast calls it directly with the ones passed in.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
