package participants

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.refresh.ParticipantRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.handle
import nu.veldezo.event_core.data.model.Participant
import viewmodel.ScopedViewModel

/** The participant search: the participants whose name or start number holds the query, and how long the search took. */
class SearchParticipantsViewModel(val repository: ParticipantRepository) : ScopedViewModel() {

    /** The keyboard the search field opened, hidden when the list scrolls; null while none is known. */
    var keyboardController: SoftwareKeyboardController? = null

    private val found = MutableLiveData<List<Participant>>()
    val participants: MutableLiveData<List<Participant>> = found

    /** How long the last search took in milliseconds; "<1" under one. */
    val elapsedTime = MutableLiveData<String?>()

    private var query: String? = null

    private var searchJob: Job? = null

    /** Shows the participants that [text] finds. */
    fun searchParticipants(text: String) {
        query = text
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val started = System.currentTimeMillis()
            repository.getParticipantsPagedList(text, null).handle()?.let { found.value = it.data }
            val took = System.currentTimeMillis() - started
            elapsedTime.value = if (took < 1) "<1" else took.toString()
        }
    }

    /** Shows the participant's sheet. */
    fun openParticipant(participant: Participant) { ParticipantOpenings.value = participant }

    /** Runs the last search again. */
    fun invalidatePager() { query?.let { searchParticipants(it) } }
}
