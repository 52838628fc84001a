/*
 * View model that keeps the full screen replay's bottom sheet state as a flow, updated by both
 * click and back press handling.
 */
package replay.fullscreen

import androidx.camera.camera2.internal.A_2
import androidx.lifecycle.s0_2
import app.storage.ForecastStateFactory
import app.ui.callbacks2.ScopedViewModel

class ReplayViewModel : ScopedViewModel() {
    // Bottom sheet state, starting at 5 (hidden)
    val stateFlow = ForecastStateFactory.create(5)
    val savedState: A_2 = s0_2.b(stateFlow)
}
