package app.callbacks

import nu.veldezo.event_core.data.model.ReplayPassing
import androidx.recyclerview.widget.DiffUtil
import app.eventfilter.EventFilterItem
import app.countrylist.ExpandingContinent
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Split
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SportTransitionHeader

/**
 * Item comparison of a list adapter over items of type [T], picked by [kind]. Kind 7 compares the
 * rows of the splits list: splits by name, sport headers by sport, the divider only with itself.
 * Kind 14 compares shortcuts and kind 15 sponsors, each by id; kind 16 compares timeline rows:
 * updates of the same kind and id, anything else (headers, shortcut lists, texts) by equality.
 * Kind 1 compares selfie actions, kind 2 followers by id (the loading marker only with itself),
 * kind 4 notifications by id (headers and other rows by equality), kind 5 shortcuts by id and
 * kind 23 the country list: continents by continent, country counts by country key.
 * Kind 27 compares the sections of the event filter, by key.
 * Kind 22 compares replay passings by participant, one row each.
 * Contents are the same when the items are equal.
 */
class FollowerDiffCallback<T : Any>(val kind: Int) : DiffUtil.ItemCallback<T>() {

    init {
        require(kind in 1..2 || kind in 4..5 || kind == 7 || kind in 14..16 || kind == 22 || kind == 23 || kind == 27) { "Unknown diff callback kind $kind" }
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = when {
        kind == 7 -> when {
            oldItem is Split && newItem is Split -> oldItem.name == newItem.name
            oldItem is SportTransitionHeader && newItem is SportTransitionHeader -> oldItem.sport == newItem.sport
            else -> oldItem === newItem
        }
        kind == 22 -> (oldItem as ReplayPassing).participantId == (newItem as ReplayPassing).participantId
        kind == 27 -> (oldItem as EventFilterItem).key == (newItem as EventFilterItem).key
        oldItem is Follower && newItem is Follower -> oldItem.id == newItem.id
        oldItem is Notification && newItem is Notification -> oldItem.id == newItem.id
        oldItem is ExpandingContinent && newItem is ExpandingContinent -> oldItem.continent == newItem.continent
        oldItem is CountryCount && newItem is CountryCount -> oldItem.key == newItem.key
        oldItem is ListShortcut && newItem is ListShortcut -> oldItem.id == newItem.id
        oldItem is Sponsor && newItem is Sponsor -> oldItem.id == newItem.id
        oldItem is ListUpdate && newItem is ListUpdate ->
            oldItem.javaClass == newItem.javaClass && updateId(oldItem) == updateId(newItem)
        else -> oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    private fun updateId(update: ListUpdate): Any = when (update) {
        is ListUpdate.Featured -> update.id
        is ListUpdate.General -> update.id
        is ListUpdate.ParticipantStarted -> update.id
        is ListUpdate.ParticipantFinished -> update.id
        is ListUpdate.Sponsors -> update.id
        is ListUpdate.Partners -> update.id
        is ListUpdate.Selfie -> update.id
        is ListUpdate.Newsletter -> update.id
        else -> update
    }
}
