package app.ixlavia

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Y_2
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.event.refresh.ParticipantRepository
import event.state.EventState
import kotlinx.coroutines.launch

/**
 * The race finish dialog's state: [preferences] holds the finished participant's id; the action
 * button loads that participant and leads where the event's overlay shares a result.
 */
class RacePromoModalViewModel(
    val participantRepository: ParticipantRepository,
    val analytics: RacePromoAnalytics,
) : ViewModel() {

    val preferences = Y_2<Long>()

    val navigation = MutableLiveData<NavDirections>()

    /** The result card as captured when the dialog's view was made. */
    var resultImage: Bitmap? = null
        private set

    fun onImageCaptured(bitmap: Bitmap) {
        resultImage = bitmap
    }

    fun onActionClicked() {
        val participantId = preferences.value ?: return
        viewModelScope.launch {
            val participant = participantRepository.syncParticipant(participantId).data ?: return@launch
            navigation.value = EventState.getOverlayData().getNavDirections(participant)
        }
    }
}
