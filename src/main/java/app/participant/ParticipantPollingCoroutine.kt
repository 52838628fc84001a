package app.participant

import androidx.lifecycle.V_2
import app.coroutine2.H_2
import app.coroutine2.y_2

// Emits fresh data every second for as long as the scope lives
suspend fun V_2.ParticipantPollingCoroutine(viewModel: ParticipantDetailViewModel) {
    // The loop has no exit, so it ends only when its coroutine is cancelled.
    while (true) {
        a(
            y_2.K(
                H_2.a,
                LoadForecastContinuation(viewModel)
            )
        )
        y_2.k(1000)
    }
}
