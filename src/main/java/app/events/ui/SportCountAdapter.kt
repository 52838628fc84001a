/*
 * Shows a list of sport counts as tinted cards in one of two layouts, chosen once by the
 * constructor rather than per item. The chosen mode fixes the diff comparator passed to the base
 * adapter. It also fixes the layout and holder class used when holders are created and bound.
 * Holders are built by inflating the layout and looking up its required children. Binding fills
 * the card, icon, label and count from each SportCount's sport key.
 */
package app.events.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import app.recycler.BaseListAdapter as ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.eventfilter.FilterViewCallback

import bindings.ItemSportCountBinding

import holders.SportCountViewHolder
import holders.SportSummaryViewHolder

import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.SportCount

import ranking.RankingItemComparator

import views.ViewFinder

class SportCountAdapter : ListAdapter<SportCount, RecyclerView.ViewHolder> {

    companion object {
        val SPORT_COUNT_DIFF = RankingItemComparator(5)
        /**
         * Each mode diffs with its own comparator, picked in the matching constructor.
         */
        val SPORT_COUNT_SUMMARY_DIFF = RankingItemComparator(6)
    }

    val onSportClick: Function1<*, *>

    // 0: sport count items, 1: sport summary items
    val viewType: Int

    /**
     * Builds the sport count layout, while the two-argument constructor builds the summary layout.
     */
    constructor(onSportClick: FilterViewCallback) : super(SPORT_COUNT_DIFF) {
        this.viewType = 0
        this.onSportClick = onSportClick
    }

    // The byte only sets this constructor's signature apart; its value is not used
    constructor(onSportClick: FilterViewCallback, marker: Byte) : super(SPORT_COUNT_SUMMARY_DIFF) {
        this.viewType = 1
        this.onSportClick = onSportClick
    }

    /**
     * The layout is chosen by the field set in the constructor, and the viewType parameter is not
     * read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                // Each holder gets its own handler, created with this adapter.
                val sportClickHandler = FilterViewCallback(8, this)
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sport_count, parent, false)
                // Required children are looked up in turn; missingId holds the one being looked up
                var missingId = R.id.count
                // A failed lookup leaves the run block with missingId naming that child, so the
                // throw below runs only then. On success the holder is returned directly.
                run {
                    val countText = ViewFinder.findChildView(missingId, view) as TextView? ?: return@run
                    missingId = R.id.icon
                    val icon = ViewFinder.findChildView(missingId, view) as ImageView? ?: return@run
                    // The root is cast as it is, so a root that is not a CardView throws
                    // ClassCastException before the title is looked up.
                    val card = view as CardView
                    missingId = R.id.title
                    val label = ViewFinder.findChildView(missingId, view) as TextView? ?: return@run
                    return SportCountViewHolder(
                        binding = ItemSportCountBinding(card, countText, icon, card, label, 0),
                        onSportClick = sportClickHandler,
                    )
                }
                // The message names the missing child by its resource name.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                // Summary mode differs only in its layout, its holder class and the values passed
                // to the handler and the binding.
                val sportClickHandler = FilterViewCallback(9, this)
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sport_count_summary, parent, false)
                // Required children are looked up in turn; missingId holds the one being looked up
                var missingId = R.id.count
                run {
                    val countText = ViewFinder.findChildView(missingId, view) as TextView? ?: return@run
                    missingId = R.id.icon
                    val icon = ViewFinder.findChildView(missingId, view) as ImageView? ?: return@run
                    val card = view as CardView
                    missingId = R.id.title
                    val label = ViewFinder.findChildView(missingId, view) as TextView? ?: return@run
                    return SportSummaryViewHolder(
                        binding = ItemSportCountBinding(card, countText, icon, card, label, 1),
                        onSportClick = sportClickHandler,
                    )
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding follows the constructor's mode too, so every holder is cast to that mode's
        // class.
        when (viewType) {
            0 -> {
                val holder = holder as SportCountViewHolder
                val item = getItem(position)

                val context = holder.itemView.context
                // One color from the sport key tints both the card background and the icon.
                val color = item.key.getColor(context)
                holder.binding.apply {
                    card.setCardBackgroundColor(color)

                    icon.setImageResource(item.key.iconRes)
                    icon.imageTintList = ColorStateList.valueOf(color)

                    // The label is the sport's localized name placed into the count label format.
                    label.text = context.getString(
                        R.string.sport_count_label,
                        context.getString(item.key.nameRes),
                    )

                    // The plural form is picked by the count and filled with it, so counts of 1
                    // and 3 can use different wording.
                    countText.text = context.resources.getQuantityString(
                        R.plurals.events_count,
                        item.count,
                        item.count,
                    )
                }
            }

            else -> {
                // Fills the summary card the same way as a count card.
                val holder = holder as SportSummaryViewHolder
                val item = getItem(position)

                val context = holder.itemView.context
                val color = item.key.getColor(context)
                holder.binding.apply {
                    card.setCardBackgroundColor(color)

                    icon.setImageResource(item.key.iconRes)
                    icon.imageTintList = ColorStateList.valueOf(color)

                    label.text = context.getString(
                        R.string.sport_count_label,
                        context.getString(item.key.nameRes),
                    )
                    countText.text = context.resources.getQuantityString(
                        R.plurals.events_count,
                        item.count,
                        item.count,
                    )
                }
            }
        }
    }

}
