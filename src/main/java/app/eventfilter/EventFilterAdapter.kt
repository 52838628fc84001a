/*
 * Feeds the filter bottom sheet list with one row per EventFilterItem, and each row's view type is
 * its key's ordinal. onCreateViewHolder maps that ordinal to a layout, resolves the layout's
 * required children through i_2.p and wraps them in a binding and a holder. Each holder gets
 * FilterStateCallback instances with distinct tags. onBindViewHolder then writes the item's value
 * into the holder's views and reattaches its listeners. A section is open when its key is in
 * expandedKeys or its value is non-null, and the two watcher maps keep at most one text watcher
 * per holder across rebinds.
 */
package app.eventfilter

import B4.i_2
import android.content.res.ColorStateList
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.camera2.internal.u_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.k0_2
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActionClickListener
import app.callbacks.FollowerDiffCallback
import app.diff.DiffCalculation
import app.event.ui.EventFilter
import app.event.ui2.CountryFilterHolder
import app.event.ui2.DateRangeFilterHolder
import app.event.ui2.DistanceFilterHolder
import app.event.ui2.ItemMapper
import app.event.ui2.onCloseClick
import app.event.ui2.onEditTextClick
import app.event.ui2.onTextChanged
import app.event.ui2.RaceStateFilterHolder
import app.event.ui2.SliderChangeListener
import app.event.ui2.SliderTouchListener
import app.event.ui2.SportFilterHolder
import app.text.DateTextWatcher
import theme.ThemeColors as ColorResolver
import app.updates.AdapterUpdateCallback
import app.views.watchText
import com.google.android.material.slider.RangeSlider
import com.google.android.material.switchmaterial.SwitchMaterial
import country.Country
import db.DateFilterBinding
import db.DistanceFilterBinding
import db.SportFilterBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.SwitchItem
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import databinding.CountryFilterItemBinding as InputFieldBinding
import nu.veldezo.event_core.databinding.SwitchItemBinding
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey
import java.time.LocalDate
import java.time.ZoneOffset

class EventFilterAdapter(
    val fragment: k0_2,
    private val supportedSports: List<Sport>,
    val listener: EventFilterCallback
) : ListAdapter<EventFilterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Always true here. EventFilterCallback reads it to decide whether a COUNTRY row is submitted.
     */
    val showCountry = true
    /**
     * Written by EventFilterCallback just before each submitList.
     */
    var filter: EventFilter = EventFilter()
    /**
     * Keys the user has opened. A section is also shown open whenever its item value is non-null,
     * so removing a key here does not collapse a section that holds a value.
     */
    val expandedKeys = mutableListOf<EventFilterKey>()
    /**
     * One callback, tag 6, is shared by every sport and date holder as the expansion callback.
     * Each holder gets its own callbacks for its other events.
     */
    private val onExpanded = FilterStateCallback(this, 6)
    /**
     * The date text watcher currently attached for each date holder.
     */
    private val dateWatchers = mutableMapOf<RecyclerView.ViewHolder, DateTextWatcher>()
    /**
     * The country text watcher currently attached for each country holder.
     */
    private val countryWatchers = mutableMapOf<RecyclerView.ViewHolder, TextWatcher>()

    /**
     * onCreateViewHolder matches on these ordinals. Every key other than SPORT, COUNTRY, DISTANCE
     * and STATE ends up with the date layout.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).key.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is SportFilterHolder -> {
                // The bare cast lets the value be used as List<Sport>? below, and a non-list value
                // throws ClassCastException. Each branch opens with the same kind of cast for its
                // own type.
                item.value as List<Sport>?
                val expanded = expandedKeys.contains(item.key) || item.value != null
                holder.binding.recyclerView.visibility = if (expanded) View.VISIBLE else View.GONE
                (holder.binding.imageView as ImageView).setImageResource(if (expanded) R.drawable.rotated_arrow_up else R.drawable.rotated_arrow_down)
                holder.binding.linearLayout.setOnClickListener(ActionClickListener(holder, 16, item))
                val selectedSports = item.value ?: emptyList()
                // Rows are built from the holder's supported sports minus UNKNOWN, and each is
                // marked selected when it appears in the current value. For example, three
                // supported sports including UNKNOWN and a null value give two unselected rows.
                val sportItems = holder.supportedSports
                    .filter { it != Sport.UNKNOWN }
                    .map { SportItem(it, selectedSports.contains(it)) }
                val sportAdapter = holder.sportAdapter
                // The diff is computed while sportAdapter.items still holds the previous rows.
                // Only then is the list replaced and the changes dispatched.
                val diff = DiffUtil.calculateDiff(DiffCalculation(sportAdapter, sportItems, 3))
                sportAdapter.items.clear()
                sportAdapter.items.addAll(sportItems)
                diff.dispatchUpdatesTo(AdapterUpdateCallback(15, sportAdapter))
            }

            is DateRangeFilterHolder -> {
                item.value as DateRange?
                val isYearRange = item.value?.isPreset ?: false
                val expanded = expandedKeys.contains(item.key) || item.value != null
                holder.binding.recyclerView.visibility = if (expanded) View.VISIBLE else View.GONE
                (holder.binding.arrowIcon as ImageView).setImageResource(if (expanded) R.drawable.rotated_arrow_up else R.drawable.rotated_arrow_down)
                holder.binding.filterSubtitle.setOnClickListener(ActionClickListener(holder, 14, item))
                // A preset range gives createPicker no bounds, while a custom range passes its own
                // start and end. The result becomes the header click action further down.
                val selectedRange = if (isYearRange) {
                    holder.createPicker(null, null)
                } else {
                    holder.createPicker(item.value?.start, item.value?.end)
                }
                // This is the first instant of the current year at midnight UTC. The year itself
                // comes from LocalDate.now() in the device's default zone.
                val date = LocalDate.now().withMonth(1).withDayOfMonth(1).atStartOfDay(ZoneOffset.UTC)
                // There are four quarter presets, each ending one second before the next quarter's
                // first instant. The first runs from month 1 up to one second before month 4
                // starts, and the last ends one second before the next year begins.
                val presets = listOf(
                    DateRange(date, date.withMonth(4).minusSeconds(1), isPreset = true),
                    DateRange(date.withMonth(4), date.withMonth(7).minusSeconds(1), isPreset = true),
                    DateRange(date.withMonth(7), date.withMonth(10).minusSeconds(1), isPreset = true),
                    DateRange(date.withMonth(10), date.plusYears(1).withMonth(1).minusSeconds(1), isPreset = true),
                )
                val dateAdapter = holder.dateAdapter
                // The current value is handed to dateAdapter as its selection before the preset
                // rows are refreshed.
                dateAdapter.selected = item.value
                val diff = DiffUtil.calculateDiff(DiffCalculation(dateAdapter, presets, 2))
                dateAdapter.ranges.clear()
                dateAdapter.ranges.addAll(presets)
                diff.dispatchUpdatesTo(AdapterUpdateCallback(15, dateAdapter))
                holder.binding.linearLayout.setOnClickListener(ActionClickListener(holder, 15, selectedRange))
                if (!isYearRange) {
                    // Init date text
                    val text = item.value?.let {
                        // Only the bounds that are present are joined, using the localized word
                        // for and. A range with just a start shows that date alone. A range with
                        // neither bound shows an empty string rather than no_date, which appears
                        // only for a null value.
                        listOfNotNull(it.start, it.end).joinToString(
                            prefix = "",
                            separator = " ${holder.binding.textView.context.getString(R.string.and)} ",
                            postfix = "",
                            transform = { ItemMapper(0)(it) as CharSequence })
                    } ?: holder.binding.textView.context.getString(R.string.no_date)
                    holder.binding.textView.text = text
                    // Listen for future text changes
                    dateWatchers.remove(holder)?.let { holder.binding.textView.removeTextChangedListener(it) }
                    val watcher = DateTextWatcher(2, holder)
                    dateWatchers[holder] = watcher
                    holder.binding.textView.addTextChangedListener(watcher)
                    // Set year and clear btn visibility
                    holder.binding.yearBtn.visibility = if (item.value == null) View.VISIBLE else View.INVISIBLE
                    holder.binding.clearBtn.apply {
                        // The tint is resolved from the theme attribute on every bind.
                        imageTintList =
                            ColorStateList.valueOf(ColorResolver.resolveColor(R.attr.eventColorPrimary, this))
                        setOnClickListener { holder.onClearClick() }
                        visibility = if (item.value != null) View.VISIBLE else View.GONE
                    }
                } else {
                    // A preset selection is not spelled out in the text field. It shows the
                    // no_date string, keeps the year button visible and hides the clear button.
                    holder.binding.textView.setText(R.string.no_date)
                    holder.binding.yearBtn.visibility = View.VISIBLE
                    holder.binding.clearBtn.visibility = View.GONE // Hide clear btn
                }
            }

            is CountryFilterHolder -> {
                item.value as Country?
                val inputFieldBinding = holder.binding
                inputFieldBinding.editText.setOnClickListener { holder.onEditTextClick() }
                // A null country shows as empty text.
                val text = item.value?.getCountryName() ?: ""
                (inputFieldBinding.editText as EditText).setText(text)
                // This is the same swap as for dates: the watcher from an earlier bind is removed
                // before watchText attaches a new one. The returned watcher is stored for the next
                // rebind.
                countryWatchers.remove(holder)?.let { (inputFieldBinding.editText as EditText).removeTextChangedListener(it) }
                countryWatchers[holder] = (inputFieldBinding.editText as EditText).watchText { holder.onTextChanged() }
                // Exactly one adornment is visible: the start one for an empty field, or the end
                // one, wired to onCloseClick, once a country is set.
                inputFieldBinding.startAdornment.visibility = if (item.value == null) View.VISIBLE else View.GONE
                inputFieldBinding.endAdornment.imageTintList =
                    ColorStateList.valueOf(ColorResolver.resolveColor(R.attr.eventColorPrimary, holder.binding.endAdornment))
                inputFieldBinding.endAdornment.setOnClickListener { holder.onCloseClick() }
                inputFieldBinding.endAdornment.visibility = if (item.value != null) View.VISIBLE else View.GONE
            }

            is DistanceFilterHolder -> {
                item.value as List<Int>?
                val binding = holder.binding
                (binding.rangeSlider as RangeSlider).run {
                    // Listeners from a previous bind are dropped before new ones are added, so
                    // rebinding a recycled slider never leaves two sets attached.
                    clearOnSliderTouchListeners()
                    clearOnChangeListeners()
                    // The thumb uses the primary color only when a distance is chosen. A null or
                    // empty list gives the on-primary color.
                    thumbTintList = ColorStateList.valueOf(
                        if (!item.value.isNullOrEmpty()) ColorResolver.resolveColor(
                            R.attr.eventColorPrimary, this
                        ) else ColorResolver.resolveColor(R.attr.eventColorOnPrimary, this)
                    )
                    // Bounds are set before values, and the code below moves the stored values
                    // inside them.
                    valueFrom = 1f
                    valueTo = 200f
                    addOnChangeListener(SliderChangeListener(holder, this))
                    addOnSliderTouchListener(SliderTouchListener(holder))
                    // Fit the stored distance range onto the slider bounds
                    val start = item.value?.firstOrNull()?.toFloat() ?: valueFrom
                    var end = item.value?.lastOrNull()?.toFloat() ?: valueTo
                    val from = when {
                        valueFrom <= start && start <= end -> start
                        end <= start && start <= valueTo -> maxOf(valueFrom, end - 5)
                        else -> valueFrom
                    }
                    if (!(start <= end && end <= valueTo)) {
                        end = if (valueFrom <= end && end <= start) minOf(valueTo, start + 5) else valueTo
                    }
                    this.values = listOf(from, end)
                }
            }

            is RaceStateFilterHolder -> {
                item.value as List<RaceState>?
                val checked = item.value?.size == 1 && item.value?.contains(RaceState.AFTER) == true
                holder.binding.afterSwitch.run {
                    // The change listener is cleared while the bound state is written and restored
                    // afterwards, so the write is made with no listener attached.
                    setOnCheckedChangeListener(null)
                    (views.extraView as SwitchMaterial).isChecked = checked
                    setOnCheckedChangeListener { _ -> holder.onToggled() }
                }
            }
        }
    }

    /**
     * Every branch inflates its layout, resolves each required child in a fixed order and throws a
     * NullPointerException naming the first id whose result is null. Callback tags are 0 for
     * sport, 1 for country, 2 for distance, 3 for state, and 4 and 5 for the date holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EventFilterKey.SPORT.ordinal -> {
                val onToggled = FilterStateCallback(this, 0)
                val view = u_2.f(parent, R.layout.viewholder_event_sport_filter, parent, false)
                // missingId follows the id being resolved, so the error after the lookups names
                // the one that failed.
                var missingId = R.id.arrow
                val arrow = i_2.p(R.id.arrow, view) as ImageView?
                if (arrow != null) {
                    // The root must be a LinearLayout, and it is passed twice to the binding.
                    val root = view as LinearLayout
                    missingId = R.id.sportHeader
                    val header = i_2.p(R.id.sportHeader, view) as LinearLayout?
                    if (header != null) {
                        missingId = R.id.sportRecyclerView
                        val recyclerView = i_2.p(R.id.sportRecyclerView, view) as RecyclerView?
                        if (recyclerView != null) {
                            return SportFilterHolder(
                                SportFilterBinding(root, arrow, root, header, recyclerView, 3),
                                supportedSports,
                                onExpanded,
                                onToggled
                            )
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            }

            EventFilterKey.COUNTRY.ordinal -> {
                val onToggled = FilterStateCallback(this, 1)
                val view = u_2.f(parent, R.layout.viewholder_event_country_filter, parent, false)
                var missingId = R.id.clearBtn
                val clearBtn = i_2.p(R.id.clearBtn, view) as ImageView?
                if (clearBtn != null) {
                    missingId = R.id.countryContainer
                    // countryContainer is only required to exist and is not kept in the binding.
                    if ((i_2.p(R.id.countryContainer, view) as LinearLayout?) != null) {
                        missingId = R.id.editText
                        val editText = i_2.p(R.id.editText, view) as EditText?
                        if (editText != null) {
                            missingId = R.id.icon
                            val icon = i_2.p(R.id.icon, view) as ImageView?
                            if (icon != null) {
                                missingId = R.id.inputLayout
                                val inputLayout = i_2.p(R.id.inputLayout, view) as RelativeLayout?
                                if (inputLayout != null) {
                                    val root = view as LinearLayout
                                    return CountryFilterHolder(
                                        InputFieldBinding(root, clearBtn, editText, icon, inputLayout, root),
                                        onToggled
                                    )
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            }

            EventFilterKey.DISTANCE.ordinal -> {
                val onToggled = FilterStateCallback(this, 2)
                val view = u_2.f(parent, R.layout.viewholder_event_distance_filter, parent, false)
                var missingId = R.id.distanceContainer
                // distanceContainer must exist, but only the root, passed twice, goes into the
                // binding.
                if ((i_2.p(R.id.distanceContainer, view) as LinearLayout?) != null) {
                    val root = view as LinearLayout
                    missingId = R.id.rangeSlider
                    val rangeSlider = i_2.p(R.id.rangeSlider, view) as RangeSlider?
                    if (rangeSlider != null) {
                        missingId = R.id.distanceLabel
                        val distanceLabel = i_2.p(R.id.distanceLabel, view) as TextView?
                        if (distanceLabel != null) {
                            return DistanceFilterHolder(
                                DistanceFilterBinding(root, root, rangeSlider, distanceLabel, 6),
                                onToggled
                            )
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            }

            EventFilterKey.STATE.ordinal -> {
                val onToggled = FilterStateCallback(this, 3)
                val view = u_2.f(parent, R.layout.viewholder_event_race_state_filter, parent, false)
                // The race-state layout has no child lookups. Its root alone must be a SwitchItem,
                // otherwise the cast throws ClassCastException.
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val switchItem = view as SwitchItem
                RaceStateFilterHolder(
                    SwitchItemBinding(switchItem, switchItem, 0),
                    onToggled
                )
            }

            else -> {
                // Any view type not matched above, DATE included, gets the date holder. Besides
                // the shared expansion callback, it takes two callbacks of its own: tag 4 as
                // onToggled and tag 5 as onStringChange.
                val onToggled = FilterStateCallback(this, 4)
                val onStringChange = FilterStateCallback(this, 5)
                val view = u_2.f(parent, R.layout.viewholder_event_date_filter, parent, false)
                // All eight children must resolve before the date binding is built.
                var missingId = R.id.clearBtn
                val clearBtn = i_2.p(R.id.clearBtn, view) as ImageView?
                if (clearBtn != null) {
                    missingId = R.id.dateContainer
                    val dateContainer = i_2.p(R.id.dateContainer, view) as ConstraintLayout?
                    if (dateContainer != null) {
                        missingId = R.id.dateContent
                        val dateContent = i_2.p(R.id.dateContent, view) as LinearLayout?
                        if (dateContent != null) {
                            missingId = R.id.dateHeader
                            val dateHeader = i_2.p(R.id.dateHeader, view) as LinearLayout?
                            if (dateHeader != null) {
                                missingId = R.id.dateText
                                val dateText = i_2.p(R.id.dateText, view) as TextView?
                                if (dateText != null) {
                                    missingId = R.id.icon
                                    val icon = i_2.p(R.id.icon, view) as ImageView?
                                    if (icon != null) {
                                        missingId = R.id.arrow
                                        val arrow = i_2.p(R.id.arrow, view) as ImageView?
                                        if (arrow != null) {
                                            missingId = R.id.presetRecyclerView
                                            val presetRecyclerView = i_2.p(R.id.presetRecyclerView, view) as RecyclerView?
                                            if (presetRecyclerView != null) {
                                                val root = view as LinearLayout
                                                return DateRangeFilterHolder(
                                                    DateFilterBinding(
                                                        root, clearBtn, dateContainer, dateContent, dateHeader,
                                                        dateText, icon, arrow, presetRecyclerView, root
                                                    ),
                                                    onToggled,
                                                    onExpanded,
                                                    onStringChange,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            }
        }
    }

    companion object {

        /**
         * One instance is shared by every EventFilterAdapter for comparing submitted lists.
         */
        val DIFF_CALLBACK = FollowerDiffCallback<EventFilterItem>(27)

    }
}
