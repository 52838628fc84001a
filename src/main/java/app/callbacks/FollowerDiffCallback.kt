package app.callbacks

import androidx.recyclerview.widget.DiffUtil
import app.countrylist.ExpandingContinent
import nu.veldezo.event_core.data.model.CountryCount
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
        require(kind == 7 || kind == 23) { "Unknown diff callback kind $kind" }
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = when {
        kind == 7 -> when {
            oldItem is Split && newItem is Split -> oldItem.name == newItem.name
            oldItem is SportTransitionHeader && newItem is SportTransitionHeader -> oldItem.sport == newItem.sport
            else -> oldItem === newItem
        }
        oldItem is ExpandingContinent && newItem is ExpandingContinent -> oldItem.continent == newItem.continent
        oldItem is CountryCount && newItem is CountryCount -> oldItem.key == newItem.key
        else -> oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
