package app.main

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.coroutine2.ScopedViewModel
import app.event.refresh.EventRepository2
import app.event.refresh.ProfileRepository
import app.following.RoleSelectionTracker
import app.network.logFailure
import app.preferences.AppPreferences
import event.state.EventState
import com.bugsnag.android.Bugsnag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class MainViewModel(
    private val eventRepository: EventRepository2,
    private val profileRepository: ProfileRepository,
    private val sessionStore: RoleSelectionTracker,
) : ScopedViewModel() {

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    /**
     * Emits only after both sources have emitted, then pairs the latest overview with the latest
     * profile on every change from either.
     */
    val overviewFlow = combine(
        eventRepository.eventDao.observeDefaultOverview(),
        profileRepository.observeProfile().asFlow()
    ) { overview, profile -> overview to profile }

    private val _refreshTrigger = MutableStateFlow<List<Any>>(emptyList())
    val refreshTriggerState: StateFlow<List<Any>> = _refreshTrigger

    /**
     * beforeRefresh and afterRefresh bracket the refresh in one coroutine, so they run in that
     * order on every call.
     */
    fun loadEvents() {
        viewModelScope.launch {
            beforeRefresh()
            eventRepository.refreshEvents().logFailure()
            afterRefresh()
        }
    }

    /**
     * Overview collection starts before the stored selection is cleared, and loading comes last.
     */
    init {
        viewModelScope.launch {
            collectOverview()
        }

        // Reset event
        AppPreferences.setSelectedEvent(null)

        // Skips the write when already null, so observers get no redundant update.
        if (EventState.lastViewedRaceId.value != null) {
            EventState.lastViewedRaceId.value = null
        }

        // Drops the "Event" section so later crash reports carry no event that was just
        // deselected.
        Bugsnag.clearMetadata("Event")

        loadEvents()
    }
}
