package timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import g0.f_2
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import q3.h_2

/**
 * The profiles row of the event's home: the signed-in [Profile], the followed [Participant]s, the
 * "no_profile" placeholder that invites to create a profile, and the "add" item that follows
 * another participant. Taps on a profile or participant go to [onItemClick], on the placeholder to
 * [onNoProfileClick] and on the add item to [onAddClick].
 */
class TimelineAdapter(
    val fragment: TimelineFragment,
    /** Whether the placeholder is shown while no profile is signed in. */
    val showNoProfile: Boolean,
    val onItemClick: (Any?) -> Unit,
    val onNoProfileClick: () -> Any,
    val onAddClick: () -> Any,
) : ListAdapter<Any, TimelineAdapter.ProfileHolder>(DIFF_CALLBACK) {

    /** One item of the row: an avatar and a name under it. */
    class ProfileHolder(val root: ViewGroup) : RecyclerView.ViewHolder(root) {
        val avatar: ImageView = root.requireViewById<ImageView>(R.id.timelineProfileAvatar)
        val name: TextView = root.requireViewById<TextView>(R.id.timelineProfileName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileHolder =
        ProfileHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_timeline_profile, parent, false) as ViewGroup)

    override fun onBindViewHolder(holder: ProfileHolder, position: Int) {
        val item = getItem(position)
        val context = holder.root.context
        val (name, avatarUrl) = when (item) {
            is Profile -> context.getString(R.string.timeline_participant_name, item.firstName, item.lastName) to item.avatarUrl
            is Participant -> context.getString(R.string.timeline_participant_name, item.firstName, item.lastName) to item.profile?.avatarUrl
            "no_profile" -> context.getString(R.string.timeline_create_profile) to null
            else -> context.getString(R.string.timeline_add_participant) to null
        }
        holder.name.text = name
        val request = h_2(context)
        request.c = avatarUrl
        f_2.x(request, holder.avatar, f3.a_2.a(context))
        holder.root.setOnClickListener {
            when (item) {
                is Profile, is Participant -> onItemClick(item)
                "no_profile" -> onNoProfileClick()
                else -> onAddClick()
            }
        }
    }

    companion object {
        /** Profiles and participants are the same item when their ids match; the placeholders by value. */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
                oldItem is Profile && newItem is Profile -> oldItem.id == newItem.id
                oldItem is Participant && newItem is Participant -> oldItem.id == newItem.id
                else -> oldItem == newItem
            }

            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
