package app.notifications

import actions.AdapterAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.FollowerDiffCallback
import coil.dispose
import coil.load
import dates.DateTimeUtils
import event.state.EventState
import holders.ArticleViewHolder
import holders.EmptyViewHolder
import holders.GeneralViewHolder
import holders.HeaderViewHolder
import holders.OfficialResultsViewHolder
import holders.ParticipantFinishedViewHolder
import holders.ParticipantPassedViewHolder
import holders.ParticipantStartedViewHolder
import loading.createProgressHolder
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.databinding.ListItemGeneralNotificationBinding
import nu.veldezo.event_core.databinding.ListItemNotificationEmptyBinding
import nu.veldezo.event_core.databinding.ListItemNotificationHeaderBinding
import nu.veldezo.event_core.databinding.ListItemNotificationOfficialResultsBinding
import nu.veldezo.event_core.databinding.ListItemNotificationParticipantBinding
import nu.veldezo.event_core.feature.notifications.NotificationHeader
import paging.LoadMoreViewHolder

/**
 * Adapter for a mixed list of headers, notifications and marker strings. Rows are typed Any, so
 * getItemViewType decides each row's kind at run time.
 */
class NotificationAdapter(
    val listener: NotificationsAction,
    val onItemClick: SimpleComposableCache,
    val onItemLongClick: SimpleComposableCache,
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * This callback is used to calculate the difference between two lists.
         * Its purpose is to help RecyclerView to optimize
         * the bindings and animations of its items.
         */
        val DIFF_CALLBACK = FollowerDiffCallback<Any>(4)

        /**
         * onCreateViewHolder picks a holder by this value alone, so every view type must be
         * distinct.
         */
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_LOAD_NEXT = 2
        private const val VIEW_TYPE_EMPTY = 3
        private const val VIEW_TYPE_GENERAL = -80148248
        private const val VIEW_TYPE_OFFICIAL_RESULTS = 1677025954
        private const val VIEW_TYPE_PARTICIPANT_STARTED = -1451494539
        private const val VIEW_TYPE_PARTICIPANT_PASSED = -1535193348
        private const val VIEW_TYPE_PARTICIPANT_FINISHED = 257846270
        private const val VIEW_TYPE_ARTICLE = -732377866
    }

    override fun getItemViewType(position: Int): Int {
        // "load_next" maps to the load-more row, and any other string, such as "empty", maps to
        // the empty row. Unrecognised items give -1, which lands in the else branch of
        // onCreateViewHolder.
        return when (val item = getItem(position)) {
            is String -> when (item) {
                "load_next" -> VIEW_TYPE_LOAD_NEXT
                else -> VIEW_TYPE_EMPTY
            }
            is NotificationHeader -> VIEW_TYPE_HEADER
            is Notification.General -> VIEW_TYPE_GENERAL
            is Notification.OfficialResults -> VIEW_TYPE_OFFICIAL_RESULTS
            is Notification.ParticipantStarted -> VIEW_TYPE_PARTICIPANT_STARTED
            is Notification.ParticipantPassed -> VIEW_TYPE_PARTICIPANT_PASSED
            is Notification.ParticipantFinished -> VIEW_TYPE_PARTICIPANT_FINISHED
            is Notification.Article -> VIEW_TYPE_ARTICLE
            else -> -1
        }
    }

    /**
     * Each item is cast to the class that pairs with its holder. A mismatch between
     * getItemViewType and onCreateViewHolder throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            holder is HeaderViewHolder -> {
                val header = item as NotificationHeader
                holder.binding.title.setText(header.textRes)
            }

            holder is GeneralViewHolder -> {
                val general = item as Notification.General
                with(holder.binding) {
                    // Holders are recycled. The previous request is cancelled and the drawable
                    // cleared so that a slow earlier load cannot land on this row. It also stops
                    // an old image from staying when the new item has no URL.
                    image.dispose()
                    image.setImageDrawable(null)
                    // Fall back to the event image when the notification has none
                    val imageUrl = general.imageUrl ?: EventState.currentEvent.value?.imageUrl
                    if (imageUrl != null) {
                        image.load(imageUrl)
                    }
                    // The image and its spacer are hidden together when neither the notification
                    // nor the current event has an image URL.
                    image.isVisible = imageUrl != null
                    imageSpace.isVisible = imageUrl != null
                    title.text = general.title
                    description.text = general.description
                    time.text = DateTimeUtils.formatRelative(general.time, root.context)
                    // The row shows as unread while readAt is null.
                    unreadIndicator.isVisible = general.readAt == null
                }
            }

            holder is OfficialResultsViewHolder -> {
                val results = item as Notification.OfficialResults
                with(holder.binding) {
                    image.dispose()
                    image.setImageDrawable(null)
                    // Same fallback to the current event image as general notifications.
                    val imageUrl = results.imageUrl ?: EventState.currentEvent.value?.imageUrl
                    if (imageUrl != null) {
                        image.load(imageUrl)
                    }
                    image.isVisible = imageUrl != null
                    imageSpace.isVisible = imageUrl != null
                    title.text = results.title
                    // Official results show an absolute date, while every other row shows a
                    // relative time.
                    time.text = DateTimeUtils.formatDate(results.time)
                    unreadIndicator.isVisible = results.readAt == null
                }
            }

            holder is ParticipantStartedViewHolder -> {
                val started = item as Notification.ParticipantStarted
                with(holder.binding) {
                    image.dispose()
                    image.setImageDrawable(null)
                    val participant = started.participant
                    val profile = participant.profile
                    // The avatar is loaded only when there is an avatar URL. A null profile counts
                    // as having no avatar.
                    profile?.avatarUrl?.let { image.load(it) }
                    // Initials are shown when there is no avatar
                    initials.text = participant.initials()
                    initials.isVisible = profile?.avatarUrl == null
                    title.text = started.title
                    time.text = DateTimeUtils.formatRelative(started.time, root.context)
                    unreadIndicator.isVisible = started.readAt == null
                }
            }

            holder is ParticipantPassedViewHolder -> {
                val passed = item as Notification.ParticipantPassed
                with(holder.binding) {
                    image.dispose()
                    image.setImageDrawable(null)
                    val participant = passed.participant
                    val profile = participant.profile
                    profile?.avatarUrl?.let { image.load(it) }
                    initials.text = participant.initials()
                    initials.isVisible = profile?.avatarUrl == null
                    title.text = passed.title
                    time.text = DateTimeUtils.formatRelative(passed.time, root.context)
                    unreadIndicator.isVisible = passed.readAt == null
                }
            }

            holder is ParticipantFinishedViewHolder -> {
                val finished = item as Notification.ParticipantFinished
                with(holder.binding) {
                    image.dispose()
                    image.setImageDrawable(null)
                    val participant = finished.participant
                    val profile = participant.profile
                    profile?.avatarUrl?.let { image.load(it) }
                    initials.text = participant.initials()
                    initials.isVisible = profile?.avatarUrl == null
                    title.text = finished.title
                    time.text = DateTimeUtils.formatRelative(finished.time, root.context)
                    unreadIndicator.isVisible = finished.readAt == null
                }
            }

            holder is ArticleViewHolder -> {
                val article = item as Notification.Article
                with(holder.binding) {
                    image.dispose()
                    image.setImageDrawable(null)
                    // Articles reuse the general notification layout and the same event image
                    // fallback.
                    val imageUrl = article.imageUrl ?: EventState.currentEvent.value?.imageUrl
                    if (imageUrl != null) {
                        image.load(imageUrl)
                    }
                    image.isVisible = imageUrl != null
                    imageSpace.isVisible = imageUrl != null
                    title.text = article.title
                    description.text = article.description
                    time.text = DateTimeUtils.formatRelative(article.time, root.context)
                    unreadIndicator.isVisible = article.readAt == null
                }
            }

            // Binding the load-more row triggers onItemLongClick. The next page is therefore
            // requested as soon as that row is bound for display.
            holder is LoadMoreViewHolder -> onItemLongClick.trigger()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when {
        viewType == VIEW_TYPE_HEADER -> {
            ListItemNotificationHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { HeaderViewHolder(it) }
        }

        viewType == VIEW_TYPE_EMPTY -> {
            ListItemNotificationEmptyBinding.inflate(LayoutInflater.from(parent.context), parent)
                .let { EmptyViewHolder(it, AdapterAction(3, this)) }
        }

        viewType == VIEW_TYPE_GENERAL -> {
            ListItemGeneralNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { GeneralViewHolder(it) }
        }

        viewType == VIEW_TYPE_OFFICIAL_RESULTS -> {
            ListItemNotificationOfficialResultsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { OfficialResultsViewHolder(it, NotificationClickListener(this, 0)) }
        }

        viewType == VIEW_TYPE_PARTICIPANT_STARTED -> {
            // Started, passed and finished rows share one layout. Separate view types keep their
            // holders and click indices apart.
            ListItemNotificationParticipantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { ParticipantStartedViewHolder(it, NotificationClickListener(this, 1)) }
        }

        viewType == VIEW_TYPE_PARTICIPANT_PASSED -> {
            ListItemNotificationParticipantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { ParticipantPassedViewHolder(it, NotificationClickListener(this, 2)) }
        }

        viewType == VIEW_TYPE_PARTICIPANT_FINISHED -> {
            ListItemNotificationParticipantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { ParticipantFinishedViewHolder(it, NotificationClickListener(this, 3)) }
        }

        viewType == VIEW_TYPE_ARTICLE -> {
            ListItemGeneralNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { ArticleViewHolder(it, NotificationClickListener(this, 4)) }
        }

        else -> {
            // Reached by VIEW_TYPE_LOAD_NEXT and by the -1 fallback.
            parent.createProgressHolder()
        }
    }
}
