package circuitbreaker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.ExploreAnalytics
import app.event.refresh.SettingsRepository
import java.time.LocalDateTime
import kotlinx.coroutines.launch

/**
 * Backs the circuit breaker dialog, shown while the service is paused. The start time at which
 * the service resumes comes with the dialog's arguments; a refresh asks the service again and
 * closes the dialog once it answers.
 */
class CircuitBreakerViewModel(
    handle: SavedStateHandle,
    private val settingsRepository: SettingsRepository,
    val analytics: ExploreAnalytics,
) : ViewModel() {

    /** When the service resumes, or null when the dialog was opened without one. */
    val startTime: LocalDateTime? = handle.get<LocalDateTime>(START_TIME_KEY)

    private val closeRequests = MutableLiveData<Boolean>()

    /** True once the service answers again and the dialog may close. */
    val shouldClose: LiveData<Boolean> = closeRequests

    /** The retry the dialog's button fires: asks the service again. */
    val retryAction: () -> Unit = { queryStartTime() }

    /** Asks the service again; an answer closes the dialog, a failure keeps it open. */
    fun queryStartTime() {
        viewModelScope.launch {
            closeRequests.value = settingsRepository.getSettings() != null
        }
    }

    companion object {
        /** The argument under which the dialog receives the start time. */
        const val START_TIME_KEY = "start_time"
    }
}
