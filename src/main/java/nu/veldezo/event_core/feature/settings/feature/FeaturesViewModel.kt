package nu.veldezo.event_core.feature.settings.feature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.global.Feature
import viewmodel.ScopedViewModel

/**
 * The features screen's state: every feature an event can turn on, each shown with a switch that
 * tells whether it is enabled now.
 */
class FeaturesViewModel : ScopedViewModel() {

    /** The features the screen lists, in declaration order; the unknown placeholder is left out. */
    val features: LiveData<List<Feature>> =
        MutableLiveData(Feature.entries.filter { it != Feature.UNKNOWN })
}
