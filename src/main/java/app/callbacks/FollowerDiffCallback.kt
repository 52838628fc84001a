package app.callbacks

import androidx.recyclerview.widget.DiffUtil
import app.countrylist.ExpandingContinent
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Split
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SportTransitionHeader

/**
 * Item comparison of a list adapter over items of type [T], picked by [kind]. Kind 7 compares the
 * rows of the splits list: splits by name, sport headers by sport, the divider only with itself.
 * Kind 23 compares the country list: continents by continent, country counts by country key,
 * other rows by equality. Followers, shortcuts and sponsors (kind 15) are the same item when their ids
 * match; the other kinds' items (selfie actions, settings rows, notifications, timeline updates,
 * filter rows) when they are equal. Contents are the same when the items are equal.
 */
class FollowerDiffCallback<T : Any>(val kind: Int) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = when {
        kind == 7 -> when {
            oldItem is Split && newItem is Split -> oldItem.name == newItem.name
            oldItem is SportTransitionHeader && newItem is SportTransitionHeader -> oldItem.sport == newItem.sport
            else -> oldItem === newItem
        }
        oldItem is Follower && newItem is Follower -> oldItem.id == newItem.id
        oldItem is ListShortcut && newItem is ListShortcut -> oldItem.id == newItem.id
        oldItem is Sponsor && newItem is Sponsor -> oldItem.id == newItem.id
        oldItem is ExpandingContinent && newItem is ExpandingContinent -> oldItem.continent == newItem.continent
        oldItem is CountryCount && newItem is CountryCount -> oldItem.key == newItem.key
        else -> oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
