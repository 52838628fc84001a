package contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.callbacks.ExploreAnalytics
import app.event.refresh.ContactInfoRepository
import event.state.EventState
import helpers.getOrNull
import helpers.safeCall
import nu.veldezo.event_core.data.model.ContactInfo
import viewmodel.ScopedViewModel

/**
 * The contact details of the selected event, loaded from the event API when the sheet first
 * observes them.
 */
class ContactViewModel(
    val contactInfoRepository: ContactInfoRepository,
    val analytics: ExploreAnalytics,
) : ScopedViewModel() {

    /** Null while the details load, and again when they could not be loaded. */
    val contact: LiveData<ContactInfo?> = liveData {
        emit(null)
        emit(safeCall { contactInfoRepository.contactApi.getContactInfo(EventState.raceId) }.getOrNull())
    }
}
