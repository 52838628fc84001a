/*
 * Feeds a mixed list of overview items into a RecyclerView and picks a view type from each item's
 * runtime type; for lists it also uses the type and size of the first element. onCreateViewHolder
 * builds the holder for that type and wires its taps to the constructor callbacks, mostly by
 * turning them into filter presets for onItemSelected. onBindViewHolder then casts the item to
 * what that holder expects and fills it. Nested lists keep their scroll position across recycling:
 * onViewRecycled saves layout manager state into savedStates by adapter position, and binding
 * restores it before the new list is submitted.
 */
package app.main

import app.callbacks.ActionClickListener
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.camera2.internal.u_2
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import clicks.ClickBinder
import composeutil.KeyedComposableLambda
import diffing.DiffItemCallback
import app.settings.LambdaDispatcher
import eventbinding.CategoryBinding
import eventbinding.HeaderBinding
import eventbinding.SportsBinding
import feed.ComposeItem
import app.feature.compose.ComposeLambda
import app.feature.compose.RecyclableViewHolder
import holders.CategoryViewHolder
import holders.ComposeViewHolder
import holders.CountriesViewHolder
import holders.HeaderViewHolder
import holders.SportsListViewHolder
import holders.SportsViewHolder
import kotlin.math.max
import app.holders.BindableViewHolder
import app.holders.SpacingItemDecoration
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.CountryPreset
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventCategory
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.OngoingPreset
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.data.model.SportPreset
import nu.veldezo.event_core.data.model.ThisMonthPreset
import nu.veldezo.event_core.data.model.ThisWeekPreset
import nu.veldezo.event_core.feature.events_overview.model.EventsOverviewHeaderType
import app.recycler.BaseListAdapter
import app.countrylist.country
import app.countrylist.countryName
import recycler.BaseViewHolder
import db.RoleSelectionBinding
import app.showall.ShowAllItem
import app.ui2.GpsTrackingAction
import viewutil.ViewLookup

/**
 * onItemSelected gets each tapped event and each preset built from a header, sport, show-all or
 * country tap; onComposeAction is handed to the compose holder.
 */
class EventsOverviewAdapter(
    val supportSports: List<*>,
    val onItemSelected: ItemSelectionHandler,
    val onSportSelected: OverviewCallback,
    val onCategorySelected: OverviewCallback,
    val onComposeAction: OverviewCallback,
) : BaseListAdapter<Any, BaseViewHolder>(DIFF_CALLBACK) {

    /**
     * Declared as a constant true, so a finished category loses its bottom padding whenever the
     * current list holds a countries list.
     */
    val showDivider: Boolean = true

    // Layout manager states of nested lists, by adapter position.
    val savedStates = SparseArray<Parcelable>()

    // 1 header, 2 sports list, 3 event category, 4 countries,
    // 5 sports grid (three or fewer sports), 6 compose item.
    override fun getItemViewType(position: Int): Int {

        return when (val item = getItem(position)) {

            is EventsOverviewHeaderType -> 1

            is List<*> -> when (val first = item.firstOrNull()) {

                is SportCount -> {

                    // Three or fewer sports use the grid type 5, and four or more use type 2; an
                    // empty list has no first element and maps to -1.
                    if (item.size <= 3) 5 else 2
                }

                is CountryCount -> 4

                else -> -1
            }

            is EventCategoryCollection -> 3

            is ComposeItem -> 6

            else -> -1
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Each branch casts the item to the type that getItemViewType paired with that holder, so
        // the two methods must agree on the mapping.
        val item = getItem(position)

        if (holder is HeaderViewHolder) {
            val type = item as EventsOverviewHeaderType
            val binding = holder.binding
            binding.title.setText(type.titleRes)
            binding.arrow.visibility = if (type.showArrow) View.VISIBLE else View.GONE
            // Holders are reused across positions, so each bind either attaches the header click
            // or fully clears it; otherwise a header without an arrow could keep a listener from
            // an earlier bind.
            if (type.showArrow) {
                ClickBinder.bindItemClick(holder, holder.onClick)
            } else {
                val root = binding.root
                root.setOnClickListener(null)
                root.isClickable = false
                root.isFocusable = false
            }
        } else if (holder is SportsListViewHolder) {
            val list = item as List<SportCount>
            // Restores the nested list's scroll state that onViewRecycled saved for this position,
            // before the new list is submitted.
            val parcelable = savedStates.get(position)
            if (parcelable != null) {
                holder.layoutManager.onRestoreInstanceState(parcelable)
            }
            holder.adapter.submitList(list)
        } else if (holder is SportsViewHolder) {
            val list = item as List<SportCount>
            val binding = holder.binding
            val dimensionPixelSize = binding.root.resources.getDimensionPixelSize(2131166153)
            val size = list.size
            val layoutManager = holder.layoutManager
            // Spacing only goes between neighbours: three sports with a 10 px dimension give 2 *
            // 10 = 20 px, and one sport gives 0. max keeps an empty list at 0 instead of a
            // negative value.
            layoutManager.totalSpacing = max(0, size - 1) * dimensionPixelSize
            val recyclerView = binding.recyclerView
            recyclerView.layoutManager = layoutManager
            val decoration = holder.itemDecoration
            // The previous decoration is removed before a new one is added, so rebinding the same
            // holder does not stack spacing.
            if (decoration != null) {
                recyclerView.removeItemDecoration(decoration)
            }
            val itemDecoration = SpacingItemDecoration(dimensionPixelSize, 5)
            recyclerView.addItemDecoration(itemDecoration)
            holder.itemDecoration = itemDecoration
            holder.adapter.submitList(list)
        } else if (holder is CategoryViewHolder) {
            val collection = item as EventCategoryCollection
            val category = collection.category

            // Only the finished category gets bottom padding, unless the countries
            // section follows it with a divider.
            var addBottomPadding = true
            if (category != EventCategory.FINISHED) {
                addBottomPadding = false
            } else if (currentList.any { it is List<*> && it.firstOrNull() is CountryCount } && showDivider) {
                addBottomPadding = false
            }

            val parcelable = savedStates.get(position)
            if (parcelable != null) {
                holder.layoutManager.onRestoreInstanceState(parcelable)
            }

            val items = collection.events
            val list = items.toMutableList<Any>()
            val total = collection.count
            // When the collection count exceeds the events it carries, a trailing ShowAllItem is
            // added: 5 events with a count of 12 give 6 entries, and the last one holds the count
            // 12.
            if (total > items.size) {
                list.add(ShowAllItem(category, total))
            }
            holder.adapter.submitList(list)

            val bottomPadding = if (addBottomPadding) {
                holder.itemView.resources.getDimensionPixelSize(2131166148)
            } else {
                0
            }
            val root = holder.binding.root
            // Only the bottom padding changes. It is set on every bind, including to 0, so a
            // recycled holder does not keep padding from a finished category.
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottomPadding)
        } else if (holder is CountriesViewHolder) {
            val countries = item as List<CountryCount>
            val binding = holder.binding
            val context = (binding.root as ConstraintLayout).context
            val container = binding.extraView as LinearLayout
            // Rows are rebuilt on every bind, so the old rows are cleared first to avoid
            // duplicates.
            container.removeAllViews()
            for (count in countries) {
                val view = LayoutInflater.from(context).inflate(2131558468, container, false)
                container.addView(view)
                // missingId follows each lookup, so when a view is absent the throw below names
                // the first missing ID. A row with every view found skips the throw through
                // continue.
                var missingId = 2131362424
                val countView = ViewLookup.findById(2131362424, view) as TextView?
                if (countView != null) {
                    missingId = 2131362534
                    val flagView = ViewLookup.findById(2131362534, view) as ImageView?
                    if (flagView != null) {
                        missingId = 2131362535
                        if (ViewLookup.findById(2131362535, view) as CardView? != null) {
                            missingId = 2131362878
                            val nameView = ViewLookup.findById(2131362878, view) as TextView?
                            if (nameView != null) {
                                val row = view as ConstraintLayout
                                flagView.setImageResource(count.country.flagResource)
                                nameView.text = count.country.countryName
                                val resources = context.resources
                                val amount = count.count
                                // The count is both the plural quantity and the format argument,
                                // so it selects the plural form and fills in the number.
                                countView.text = resources.getQuantityString(2131886083, amount, amount)
                                // The click listener carries this row's CountryCount along with
                                // the holder.
                                row.setOnClickListener(ActionClickListener(holder, 19, count))
                                continue
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        } else if (holder is ComposeViewHolder) {
            val content = ComposeLambda(15, holder)
            holder.composeView.setContent(KeyedComposableLambda(162296434, content, true))
        }
    }

    /**
     * Types 1, 2, 3, 5 and 6 each have their own branch. Any other value, including 4 and the -1
     * from getItemViewType, ends in the countries holder at the bottom.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder {
        if (viewType == 1) {
            // The item is looked up again on each click, so the preset follows whatever currently
            // sits at that position. The SPORTS header maps to null and so triggers nothing.
            val onHeaderClick: (Int) -> Unit = { position ->
                val preset: EventFilterPreset? =
                    when (getItem(position) as EventsOverviewHeaderType) {

                        EventsOverviewHeaderType.SPORTS -> null

                        EventsOverviewHeaderType.TODAY -> ThisWeekPreset

                        EventsOverviewHeaderType.UPCOMING -> ThisMonthPreset

                        EventsOverviewHeaderType.FINISHED -> OngoingPreset
                    }
                if (preset != null) {
                    onItemSelected.invoke(preset)
                }
            }
            val view = u_2.f(parent, 2131558666, parent, false)
            // Same lookup chain as the country rows: missingId names whichever of the arrow or
            // title is absent when the exception is thrown.
            var missingId = 2131362040
            val arrow = ViewLookup.findById(2131362040, view) as ImageView?
            if (arrow != null) {
                missingId = 2131363446
                val title = ViewLookup.findById(2131363446, view) as TextView?
                if (title != null) {
                    val layout = view as LinearLayout
                    return HeaderViewHolder(HeaderBinding(layout, arrow, title, 1), onHeaderClick)
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId),
            )
        }

        if (viewType == 2) {
            // Types 2 and 5 build different holders from the same binding, and both turn a tapped
            // sport into a SportPreset.
            return SportsListViewHolder(
                SportsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                ),
            ) { sport: Sport ->
                onItemSelected.invoke(SportPreset(sport))
            }
        }

        if (viewType == 3) {
            val onEventClick: (Event) -> Unit = { event ->
                onItemSelected.invoke(event)
            }
            val dispatcher = LambdaDispatcher(15, this)
            // Show-all taps use the same category-to-preset mapping as the header clicks: today to
            // this week, upcoming to this month, finished to ongoing.
            val onShowAllClick: (ShowAllItem) -> Unit = { showAllItem ->
                val eventFilterPreset: EventFilterPreset =
                    when (showAllItem.category) {
                        EventCategory.TODAY -> ThisWeekPreset

                        EventCategory.UPCOMING -> ThisMonthPreset

                        EventCategory.FINISHED -> OngoingPreset
                    }

                onItemSelected.invoke(eventFilterPreset)
            }
            val view = u_2.f(parent, 2131558689, parent, false)
                ?: throw NullPointerException("rootView")
            return CategoryViewHolder(
                CategoryBinding(view as RecyclerView, 0),
                onEventClick,
                dispatcher,
                onShowAllClick,
            )
        }

        if (viewType == 5) {
            return SportsViewHolder(
                SportsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                ),
            ) { sport: Sport ->
                onItemSelected.invoke(SportPreset(sport))
            }
        }

        if (viewType == 6) {

            return ComposeViewHolder(
                ComposeView(parent.context),
                onComposeAction,
            )
        }

        val onCountryClick: (String) -> Unit = { code ->
            onItemSelected.invoke(CountryPreset(code))
        }
        val trackingAction = GpsTrackingAction(18, this)
        val view = u_2.f(parent, 2131558651, parent, false)
        // The countries layout must contain the button, the divider and the container; missingId
        // names the first one not found.
        var missingId = 2131362025
        val button = ViewLookup.findById(2131362025, view) as EventButton?
        if (button != null) {
            missingId = 2131362078
            val divider = ViewLookup.findById(2131362078, view)
            if (divider != null) {
                missingId = 2131362279
                val container = ViewLookup.findById(2131362279, view) as LinearLayout?
                if (container != null) {
                    val root = view as ConstraintLayout
                    return CountriesViewHolder(
                        RoleSelectionBinding(root, button, divider, container, 5),
                        onCountryClick,
                        trackingAction,
                    )
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId),
        )
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        // The state is saved under the holder's adapter position, which is the key
        // onBindViewHolder reads from savedStates when a holder is next bound there.
        if (holder is BindableViewHolder) {

            savedStates.put(
                holder.adapterPosition,
                holder.scrollLayoutManager().onSaveInstanceState(),
            )
        } else if (holder is RecyclableViewHolder) {
            // Other recyclable holders get their own recycle() call; a holder that is both kinds
            // only has its state saved.
            holder.recycle()
        }
    }

    companion object {
        /**
         * Held in the companion object, so every adapter instance shares this one diff callback.
         */
        val DIFF_CALLBACK = DiffItemCallback(2)
    }
}
