/*
 * Passes y_2.K of H_2.a and a LoadForecastContinuation to a once, without
 * ParticipantPollingCoroutine's loop.
 */
package app.participant

import androidx.lifecycle.V_2
import app.coroutine2.H_2
import app.coroutine2.y_2

suspend fun V_2.ProfileStateCollector(viewModel: ParticipantDetailViewModel) {
    a(
        y_2.K(
            H_2.a,
            LoadForecastContinuation(viewModel)
        )
    )
}
