/*
 * Suspends while collecting the flow built from the profile LiveData and EventState.eventFlow,
 * passing each value to an EventCallback of kind 1.
 */
package app.startup

import androidx.lifecycle.s0_2
import app.callbacks.EventCallback
import app.util2.SportUiUtils
import event.state.EventState

internal class EventFlowCollector(
    private val viewModel: StartupViewModel,
) {
    internal suspend fun run() {
        val flow = s0_2.a(SportUiUtils.transform(viewModel.profileLiveData, EventState.eventFlow))
        flow.collect(EventCallback(1, viewModel))
    }
}
