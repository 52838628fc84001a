package event.qr

import app.event.refresh.ParticipantRepository
import viewmodel.ScopedViewModel
import app.util.asLiveData
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ProfileQr

/**
 * participantsRepository is internal so ParticipantLoadContinuation can use it.
 */
class ProfileQrViewModel(
    internal val participantsRepository: ParticipantRepository,
    private val moshi: Moshi,
) : ScopedViewModel() {

    private var scannedCode: String? = null

    /** Participant loaded for the scanned [ProfileQr] */
    internal val mutableParticipant = MutableLiveData<Participant?>()
    /**
     * This is the read-only view. Writes go through mutableParticipant, which is internal for the
     * continuation.
     */
    val participant = mutableParticipant.asLiveData()

    private val mutableProfile = MutableLiveData<ProfileQr?>()
    val profile = mutableProfile.asLiveData()

}
