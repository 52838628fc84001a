/*
 * participants is built from sourceLiveData through s0_2. Its lambda loads participants from the
 * repository for each source value, using the fixed dataSource.
 */
package app.ixlavia

import androidx.lifecycle.Y_2
import androidx.lifecycle.s0_2
import app.base.ScopedViewModel
import app.event.refresh.ParticipantRepository
import app.participants.ParticipantDataSource

class ParticipantsViewModel(
    val participantsRepository: ParticipantRepository,
    val dataSource: ParticipantDataSource
) : ScopedViewModel() {

    val sourceLiveData = Y_2<Any?>()

    val participants =
        s0_2.g(s0_2.u(sourceLiveData) {
            participantsRepository.getParticipants(it, dataSource)
        })
}
