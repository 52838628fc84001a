package nu.veldezo.event_core.feature.profile

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.ListUpdate

/**
 * The updates on a profile page: one row per update, showing its title. A tap on a selfie opens
 * its photo ([onPhotoClick]), a tap on any other update opens its social link ([onSocialClick]);
 * a long tap reacts to the update with a like ([onEmotionClick]). [onLiveStreamViewerTracked] is
 * called once the rows of a new list have been handed to the list.
 */
class UpdateAdapter(
    val onEmotionClick: (Long, String) -> Unit,
    val onSocialClick: (Long) -> Unit,
    val onPhotoClick: ((String) -> Unit)?,
    val onVideoClick: ((String) -> Unit)?,
    val onLiveStreamViewerTracked: () -> Unit,
) : RecyclerView.Adapter<UpdateAdapter.UpdateViewHolder>() {

    /** The updates shown; setting it replaces the whole list. */
    var items: List<ListUpdate> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
            onLiveStreamViewerTracked()
        }

    class UpdateViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateViewHolder {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        return UpdateViewHolder(text)
    }

    override fun onBindViewHolder(holder: UpdateViewHolder, position: Int) {
        val update = items[position]
        val id = updateId(update)
        holder.text.text = updateTitle(update)
        holder.text.setOnClickListener {
            if (update is ListUpdate.Selfie) {
                onPhotoClick?.invoke(update.imageUrl)
            } else if (id != null) {
                onSocialClick(id)
            }
        }
        holder.text.setOnLongClickListener {
            if (id == null) return@setOnLongClickListener false
            onEmotionClick(id, EMOTION_LIKE)
            true
        }
    }

    companion object {
        /** The reaction a long tap gives. */
        const val EMOTION_LIKE = "like"

        /** The id of [update], null for kinds that have none. */
        fun updateId(update: ListUpdate): Long? = when (update) {
            is ListUpdate.Featured -> update.id
            is ListUpdate.General -> update.id
            is ListUpdate.ParticipantStarted -> update.id
            is ListUpdate.ParticipantFinished -> update.id
            is ListUpdate.Sponsors -> update.id
            is ListUpdate.Partners -> update.id
            is ListUpdate.Selfie -> update.id
            is ListUpdate.Newsletter -> update.id
            else -> null
        }

        /** The line a row shows for [update]. */
        fun updateTitle(update: ListUpdate): String = when (update) {
            is ListUpdate.Featured -> update.title
            is ListUpdate.General -> update.title
            is ListUpdate.ParticipantStarted -> update.title
            is ListUpdate.ParticipantFinished -> update.title
            is ListUpdate.Newsletter -> update.title
            else -> ""
        }
    }
}
