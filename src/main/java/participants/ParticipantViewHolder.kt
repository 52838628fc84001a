package participants

import androidx.fragment.app.H_2
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import extensions.setItemClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.databinding.FragmentParticipantViewBinding
import app.feature.compose.RecyclableViewHolder
import event.state.EventState

class ParticipantViewHolder(
    val binding: FragmentParticipantViewBinding,
    val host: H_2,
    onItemClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), RecyclableViewHolder {
    /**
     * Job that updates the progress of the bound participant.
     */
    var progressJob: Job? = null

    /**
     * Colors are read from the event state once, when the holder is created.
     */
    init {
        setItemClickListener(onItemClick)
        binding.cvWrapper.backgroundTintList = EventState.getPrimaryColorStateList()
        binding.donProgress.setFinishedStrokeColor(EventState.getAccentColor())
    }

    /**
     * Disposing first cancels any pending image request, so a late result cannot fill a recycled
     * view.
     */
    /** The holder as a fresh row: no image, no progress. */
    fun reset() {
        recycle()
        binding.donProgress.progress = 0f
    }

    /** Shows [participant]'s progress, worked out again every second, until cancelled. */
    suspend fun observeProgress(participant: Participant) = coroutineScope { updateParticipantProgress(this@ParticipantViewHolder, participant) }

    override fun recycle() {
        binding.image.dispose()
        binding.image.setImageDrawable(null)
    }
}
