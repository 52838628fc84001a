package app.callbacks

import androidx.recyclerview.widget.DiffUtil
import app.countrylist.ExpandingContinent
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.Follower
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Split
import nu.veldezo.event_core.data.model.SportTransitionHeader

/**
 * Item comparison of a list adapter over items of type [T], picked by [kind]. Kind 7 compares the
 * rows of the splits list: splits by name, sport headers by sport, the divider only with itself.
 * Kind 23 compares the country list: continents by continent, country counts by country key,
 * other rows by equality.
 * Contents are the same when the items are equal.
 */
class FollowerDiffCallback<T : Any>(val kind: Int) : DiffUtil.ItemCallback<T>() {

    init {
        require(kind == 7 || kind == 23 || kind in SETTINGS_KINDS) { "Unknown diff callback kind $kind" }
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = when {
        kind == 7 -> when {
            oldItem is Split && newItem is Split -> oldItem.name == newItem.name
            oldItem is SportTransitionHeader && newItem is SportTransitionHeader -> oldItem.sport == newItem.sport
            else -> oldItem === newItem
        }
        oldItem is Follower && newItem is Follower -> oldItem.id == newItem.id
        oldItem is ListShortcut && newItem is ListShortcut -> oldItem.id == newItem.id
        oldItem is ExpandingContinent && newItem is ExpandingContinent -> oldItem.continent == newItem.continent
        oldItem is CountryCount && newItem is CountryCount -> oldItem.key == newItem.key
        else -> oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    private companion object {
        /**
         * The kinds of the lists of the settings part: selfie actions (1), followers (2), settings
         * rows (3), notifications (4) and shortcuts (5); followers and shortcuts are the same item
         * when their ids match, the others when they are equal.
         */
        val SETTINGS_KINDS = 1..5
    }
}
