/*
 * Shows a mixed list of events and show-all entries, and ListAdapter diffs each submitted list.
 * Each item's type picks its layout: an event gets a card with images, texts and sport chips, and
 * a show-all entry gets a card with a count. Holders are built by inflating the layout and packing
 * its required children into a binding, with ClickHandler objects that read the tapped row back
 * from this adapter. A second constructor adapts the profile's selections, and setItems must then
 * be used so that details taps can find their selection.
 */
package app.events.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.feature.compose.RecyclableViewHolder

import bindings.ItemEventBinding

import callbacks.ViewCallback

import db.CardBinding

import coil.load

import holders.EventViewHolder
import holders.ShowAllCallback
import holders.ShowAllViewHolder

import nu.veldezo.event_core.components.SportChip
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.R
import app.showall.ShowAllItem

import ranking.RankingItemComparator

import views.ViewFinder

import viewutils.ViewUtils

class EventsAdapter(
    val onEventClick: (Event) -> Unit,
    val onEventDetailsClick: (Event) -> Unit,
    val onShowAllClick: ShowAllCallback?,
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = RankingItemComparator(4)
    }

    // profile: the global profile's event rows, each an EventSelection (GlobalProfileFragment).
    /**
     * Rows of the events the user takes part in: a tap gives the row's event id to [onEventSelected],
     * its details button the row's selection to [onEntitySelected]. The event rows have no options
     * menu, so [onOptionsMenuClicked] is not called, and the list has no show-all row.
     */
    constructor(
        onEventSelected: (Long) -> Unit,
        onEntitySelected: (app.profile.EventSelection) -> Unit,
        @Suppress("UNUSED_PARAMETER") onOptionsMenuClicked: ((app.profile.EventSelection, android.view.View) -> Unit)?,
    ) : this({ onEventSelected(it.id) }, SelectionClick(onEntitySelected), null)

    /** Shows [selections] as event rows. */
    fun setItems(selections: List<app.profile.EventSelection>) {
        (onEventDetailsClick as? SelectionClick)?.selections = selections.associateBy { it.eventId }
        // The map is replaced before the list is submitted, so taps on the new rows find their
        // selection. Under the primary constructor the details callback is no SelectionClick, so
        // only the list is submitted. If two selections share an event id, associateBy keeps the
        // later one.
        submitList(selections.map { it.event })
    }

    /** Hands a tapped row's selection on, found by the row's event. */
    private class SelectionClick(val onEntitySelected: (app.profile.EventSelection) -> Unit) : (Event) -> Unit {
        /**
         * Keyed by event id and empty until setItems runs, so a details tap before then does
         * nothing.
         */
        var selections: Map<Long, app.profile.EventSelection> = emptyMap()
        override fun invoke(event: Event) {
            // An event with no entry in the map is ignored rather than reported.
            selections[event.id]?.let(onEntitySelected)
        }
    }

    // 1 for a show-all item, 0 for everything else
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Any item that is neither an Event nor a ShowAllItem also gets 0 and takes the event
        // layout.
        return if (item is Event) 0 else if (item is ShowAllItem) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 builds an event row, and every other type builds a show-all row.
        when (viewType) {
            0 -> {
                // The handlers keep this adapter and look the row up in currentList by the
                // position they are given, so they stay correct when the holder is rebound.
                val eventClickHandler = ClickHandler(this, 0)
                val detailsClickHandler = ClickHandler(this, 1)
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_event, parent, false)
                // Required children are looked up in turn; missingId holds the one being looked up
                var missingId = R.id.divider
                // A failed lookup leaves the run block with missingId still naming that child,
                // while success returns straight out of onCreateViewHolder, so the throw below
                // runs only on a failure.
                run {
                    val locationContainer = ViewFinder.findChildView(missingId, view) ?: return@run
                    missingId = R.id.sports
                    val sportsView = ViewFinder.findChildView(missingId, view) as TextView? ?: return@run
                    missingId = R.id.live_icon
                    val liveIcon = ViewFinder.findChildView(missingId, view) as ImageView? ?: return@run
                    missingId = R.id.flag
                    val countryFlag = ViewFinder.findChildView(missingId, view) as ImageView? ?: return@run
                    missingId = R.id.icon
                    val logo = ViewFinder.findChildView(missingId, view) as ImageView? ?: return@run
                    missingId = R.id.location
                    val locationView = ViewFinder.findChildView(missingId, view) as TextView? ?: return@run
                    missingId = R.id.image
                    val banner = ViewFinder.findChildView(missingId, view) as ImageView? ?: return@run
                    missingId = R.id.guideline
                    // The guideline is only checked for presence, and the binding does not take
                    // it.
                    ViewFinder.findChildView(missingId, view) as Guideline? ?: return@run
                    missingId = R.id.name
                    val nameView = ViewFinder.findChildView(missingId, view) as TextView? ?: return@run
                    missingId = R.id.sports_container
                    val contentLayout = ViewFinder.findChildView(missingId, view) as ConstraintLayout? ?: return@run
                    missingId = R.id.sports_flow
                    val sportsFlow = ViewFinder.findChildView(missingId, view) as Flow? ?: return@run
                    // The root is cast, not looked up, so a root of another type throws
                    // ClassCastException.
                    val root = view as ConstraintLayout
                    return EventViewHolder(
                        binding = ItemEventBinding(
                            root,
                            locationContainer,
                            sportsView,
                            liveIcon,
                            countryFlag,
                            logo,
                            locationView,
                            banner,
                            nameView,
                            contentLayout,
                            sportsFlow,
                            0,
                        ),
                        onEventClick = eventClickHandler,
                        onEventDetailsClick = detailsClickHandler,
                    )
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // Kind 2 falls into ClickHandler's show-all branch, which calls onShowAllClick
                // only when it is set.
                val showAllClickHandler = ClickHandler(this, 2)
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_show_all, parent, false)
                // Required children are looked up in turn; missingId holds the one being looked up
                var missingId = R.id.chevron
                run {
                    // The chevron and the show-all label are only checked for presence, and the
                    // binding keeps the card and the count.
                    ViewFinder.findChildView(missingId, view) as ImageView? ?: return@run
                    missingId = R.id.count
                    val countText = ViewFinder.findChildView(missingId, view) as TextView? ?: return@run
                    missingId = R.id.show_all
                    ViewFinder.findChildView(missingId, view) as TextView? ?: return@run
                    val card = view as CardView
                    return ShowAllViewHolder(
                        binding = CardBinding(8, card, countText),
                        onShowAllClick = showAllClickHandler,
                    )
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is EventViewHolder -> {
                item as Event
                val context = holder.itemView.context
                // The holder is cleared first because it may still show a row bound earlier.
                holder.clear()

                holder.binding.apply {
                    item.run {
                        // Images are loaded only for URLs that are set, and a null URL starts no
                        // load.
                        logoUrl?.let { logo.load(it) }
                        bannerUrl?.let { banner.load(it) }

                        liveIcon.setImageResource(if (item.isLive) R.drawable.livemarker_animation else R.drawable.livemarker_static)
                        nameView.text = name

                        val sportsText = item.sportNames()
                        sportsView.text = sportsText
                        locationView.text = location
                        // The location row shows only when there are sport names and a location.
                        // For example, an event with sports but a null or empty location hides it.
                        locationContainer.isVisible = (item.sportNames().isNotEmpty() && !location.isNullOrEmpty())

                        country?.let { countryFlag.setImageResource(it.flagResource) }

                        val sports = item.sports.take(6)
                        val flow = sportsFlow
                        // Chips added by an earlier bind of this reused row are found by the ids
                        // the flow still references and removed before new ones are added.
                        flow.referencedIds.forEach { id -> contentLayout.removeView(contentLayout.findViewById(id)) }

                        // Collapsing is decided from the count before UNKNOWN is filtered out. So
                        // a known sport plus UNKNOWN gives collapsed chips, though only one chip
                        // is added.
                        val collapsed = sports.size > 1
                        // Each known sport becomes a chip added to the container, and its view id
                        // is collected for the flow.
                        val chipIds = sports.filter { it != Sport.UNKNOWN }.map {
                            SportChip(context).apply {
                                setSport(it)
                                setCollapsed(collapsed)
                                contentLayout.addView(this)
                            }.id
                        }
                        // The flow now lays out just the new chips, and the next bind uses these
                        // ids to remove them.
                        flow.referencedIds = chipIds.toIntArray()

                        ViewUtils.attach(flow, ViewCallback(2))
                    }
                }
            }

            is ShowAllViewHolder -> {
                // Smart-casts item to ShowAllItem. The count picks the plural form and fills it,
                // so counts of 1 and 5 may use different wording.
                item as ShowAllItem
                holder.binding.apply {
                    (countText as TextView).text = (card as CardView).resources.getQuantityString(
                        R.plurals.events_count,
                        item.count,
                        item.count,
                    )
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Only holders that implement RecyclableViewHolder get recycle(), and the others are left
        // as they are.
        if (holder is RecyclableViewHolder) holder.recycle()
    }

}
