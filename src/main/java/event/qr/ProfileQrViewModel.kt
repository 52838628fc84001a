package event.qr

import app.event.refresh.ParticipantRepository
import viewmodel.ScopedViewModel
import app.util.asLiveData
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ProfileQr
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.di.handlers.MutableLiveEvent
import com.journeyapps.barcodescanner.BarcodeResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mapping.ParticipantMapper
import nu.veldezo.event_core.R

/**
 * participantsRepository is internal so ParticipantLoadContinuation can use it.
 */
class ProfileQrViewModel(
    internal val participantsRepository: ParticipantRepository,
    private val moshi: Moshi,
) : ScopedViewModel() {

    private var scannedCode: String? = null

    private var lookup: Job? = null

    /** Participant loaded for the scanned [ProfileQr] */
    internal val mutableParticipant = MutableLiveData<Participant?>()
    /**
     * This is the read-only view. Writes go through mutableParticipant, which is internal for the
     * continuation.
     */
    val participant = mutableParticipant.asLiveData()

    private val mutableProfile = MutableLiveData<ProfileQr?>()
    val profile = mutableProfile.asLiveData()

    /** True while the participant of a scanned code is being looked up. */
    val isLoading: LiveData<Boolean> = loadRunning

    private val errorMessages = MutableLiveEvent<Int>(1)

    /** The string resource of each failed scan, delivered once. */
    val errorMessage: LiveData<Int> = errorMessages

    private val directions = MutableLiveEvent<NavDirections>(1)

    /** Where to go once a scanned code names a participant, delivered once. */
    val navigation: LiveData<NavDirections> = directions

    /**
     * Reads a scanned profile code: the JSON of a [ProfileQr]. The same code seen again while its
     * lookup runs or after it succeeded is ignored; a code that fails lets the next scan retry.
     * The participant it names is loaded from the server by [ParticipantLoadContinuation].
     */
    fun onQrScanned(result: BarcodeResult) {
        val text = result.text ?: return
        if (text == scannedCode) return
        if (lookup?.isActive == true) return
        scannedCode = text
        val code = try {
            moshi.adapter(ProfileQr::class.java).fromJson(text)
        } catch (e: java.io.IOException) {
            null
        } catch (e: com.squareup.moshi.JsonDataException) {
            null
        }
        if (code == null) {
            fail(R.string.scan_qr_invalid_code)
            return
        }
        mutableProfile.value = code
        lookup = viewModelScope.launch(block = ParticipantLoadContinuation(this, code))
    }

    /** Marks the lookup of the scanned code as running. */
    fun ensureReady() {
        startLoading()
    }

    /**
     * Ends the lookup: opens the participant when the one loaded is the participant the scanned
     * code names, else reports that it was not found.
     */
    fun finish() {
        stopLoading()
        val participant = mutableParticipant.value
        if (participant == null || participant.id != mutableProfile.value?.participantId) {
            fail(R.string.scan_qr_participant_not_found)
        } else {
            directions.value = ParticipantMapper.createDirections(4, participant.id, participant.raceId)
        }
    }

    private fun fail(message: Int) {
        scannedCode = null
        errorMessages.value = message
    }
}
