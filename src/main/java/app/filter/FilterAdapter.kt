/*
 * Renders a list of filter rows, picking a layout and holder from each option's FilterType and
 * filling it from the option and the item's stored filterValue string. getItemViewType passes the
 * type ordinal to onCreateViewHolder, which tags each FilterViewHolder with a kind number.
 * onBindViewHolder switches on that kind, so both methods must agree on which binding class each
 * kind carries. Edits leave through onValueChanged or onButtonClicked, which holders receive at
 * creation. textWatchers persists across binds so a recycled holder's old watcher can be detached
 * before new text is set.
 */
package app.filter

import android.content.res.ColorStateList
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.camera2.internal.u_2
import app.bindings.InputFieldBinding
import app.bindings.ToggleBinding
import app.bitmap.BitmapUtils
import app.chat.holder.ClickHandler
import app.datetime.DateTimeUtils
import app.datetime.createPickerViewHolder
import app.datetime.formatDateTime
import app.event.detail.EventDetailLayoutCallback
import app.eventfilter.FilterViewCallback
import app.callbacks.ActionClickListener
import filters.FilterViewHolder
import app.filterview.SliderTouchListener
import app.input.TextChangeCallback
import app.filter.ReplaySliderListener
import app.recycler.BaseListAdapter
import recycler.BaseViewHolder
import app.settings.LambdaDispatcher
import theme.ThemeColors
import app.toggle.CheckedChangeListener
import factories.ViewBindingHelper as ViewLookup
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import db.ProgressBinding
import db.RoleSelectionBinding
import event.state.EventState
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import nu.veldezo.event_core.components.FilterButton
import nu.veldezo.event_core.components.SwitchItem
import nu.veldezo.event_core.data.model.FilterScreenType
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterType
import ranking.RankingItemComparator

/**
 * The primary constructor takes the callbacks handed to holders. The secondary constructor wraps
 * its two lambdas in an OptionChangeForwarder and links the adapter to it only in its body,
 * because this cannot be passed inside the delegating this(...) call.
 */
class FilterAdapter(
    val onValueChanged: (Any?, Any?) -> Any?,
    val onOptionClicked: EventDetailLayoutCallback,
) : BaseListAdapter<FilterItem, BaseViewHolder>(diffCallback) {

    /**
     * An adapter that reports each changed row as its option through [onItemChanged], and a
     * changed date row also as its option and picked epoch milliseconds through [onDatesChanged].
     */
    constructor(
        onItemChanged: (FilterOption) -> Unit,
        onDatesChanged: (FilterOption, Long?) -> Unit,
    ) : this(OptionChangeForwarder(onItemChanged, onDatesChanged), EventDetailLayoutCallback(1)) {
        (onValueChanged as OptionChangeForwarder).adapter = this
    }
    /**
     * diffCallback sits in the companion so it already exists when the superclass constructor call
     * needs it.
     */
    companion object {
        @JvmField
        val diffCallback = RankingItemComparator(3)
    }

    /**
     * Only BUTTON holders receive this dispatcher. They get it in place of onValueChanged, and it
     * is created with this adapter.
     */
    val onButtonClicked = LambdaDispatcher(17, this)

    /**
     * The text watcher currently attached for each holder with a text field.
     */
    private val textWatchers = mutableMapOf<BaseViewHolder, TextWatcher>()

    /**
     * The view type is the option's FilterType ordinal, matched case by case in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).filterOption.type.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder {
        // Each layout branch looks up its required children inside run. The first null lookup
        // returns that ID from the run block. Full success returns the holder straight out of
        // onCreateViewHolder, so reaching the throw always means a child was missing, and its
        // resource name is reported.
        return when (viewType) {

            // TEXT_INPUT rows are built with kind 4: a text field with a clear button, a header
            // and a title.
            FilterType.TEXT_INPUT.ordinal -> {
                val view = u_2.f(parent, 2131558675, parent, false)
                val missingId = run {
                    val clearButton = ViewLookup.findView(2131362192, view) as ImageView?
                        ?: return@run 2131362192
                    val input = ViewLookup.findView(2131362390, view) as EditText?
                        ?: return@run 2131362390
                    // These two children are only checked for presence: the row fails if either is
                    // absent, but neither goes into the binding.
                    ViewLookup.findView(2131362673, view) as ImageView? ?: return@run 2131362673
                    ViewLookup.findView(2131362729, view) as ImageView? ?: return@run 2131362729
                    val header = ViewLookup.findView(2131363518, view) as LinearLayout?
                        ?: return@run 2131363518
                    val title = ViewLookup.findView(2131363521, view) as TextView?
                        ?: return@run 2131363521
                    // ProgressBinding's field roles follow argument order, as the bind step reads
                    // them. Here the clear button lands in image, the input in indicator, the
                    // header in title and the title text in date.
                    val binding =
                        ProgressBinding(view as LinearLayout, clearButton, input, header, title, 6)
                    return FilterViewHolder(binding, onValueChanged, 4)
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // RANGE_SLIDER rows get kind 2. The bind step reads the slider from image, the header
            // from indicator and the title text from title.
            FilterType.RANGE_SLIDER.ordinal -> {
                val view = u_2.f(parent, 2131558673, parent, false)
                val missingId = run {
                    ViewLookup.findView(2131362729, view) as ImageView? ?: return@run 2131362729
                    val slider = ViewLookup.findView(2131363313, view) as RangeSlider?
                        ?: return@run 2131363313
                    val header = ViewLookup.findView(2131363518, view) as LinearLayout?
                        ?: return@run 2131363518
                    val title = ViewLookup.findView(2131363521, view) as TextView?
                        ?: return@run 2131363521
                    val valueLabel = ViewLookup.findView(2131363588, view) as TextView?
                        ?: return@run 2131363588
                    val binding =
                        ProgressBinding(view as LinearLayout, slider, header, title, valueLabel, 4)
                    return FilterViewHolder(binding, onValueChanged, 2)
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // SLIDER rows use the same layout shape as the range slider, with a single-thumb
            // Slider, and get kind 3.
            FilterType.SLIDER.ordinal -> {
                val view = u_2.f(parent, 2131558674, parent, false)
                val missingId = run {
                    ViewLookup.findView(2131362729, view) as ImageView? ?: return@run 2131362729
                    val slider = ViewLookup.findView(2131363313, view) as Slider?
                        ?: return@run 2131363313
                    val header = ViewLookup.findView(2131363518, view) as LinearLayout?
                        ?: return@run 2131363518
                    val title = ViewLookup.findView(2131363521, view) as TextView?
                        ?: return@run 2131363521
                    val valueLabel = ViewLookup.findView(2131363588, view) as TextView?
                        ?: return@run 2131363588
                    val binding =
                        ProgressBinding(view as LinearLayout, slider, header, title, valueLabel, 5)
                    return FilterViewHolder(binding, onValueChanged, 3)
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId))
            }


            // DATE_PICKER rows wrap the field in an InputFieldBinding and get kind 1, which
            // formats a stored timestamp into the text field.
            FilterType.DATE_PICKER.ordinal -> {
                val view = u_2.f(parent, 2131558672, parent, false)
                val missingId = run {
                    val clearButton = ViewLookup.findView(2131362192, view) as ImageView?
                        ?: return@run 2131362192
                    val input = ViewLookup.findView(2131362390, view) as EditText?
                        ?: return@run 2131362390
                    val indicator = ViewLookup.findView(2131362673, view) as ImageView?
                        ?: return@run 2131362673
                    ViewLookup.findView(2131362729, view) as ImageView? ?: return@run 2131362729
                    val header = ViewLookup.findView(2131363518, view) as LinearLayout?
                        ?: return@run 2131363518
                    val title = ViewLookup.findView(2131363521, view) as TextView?
                        ?: return@run 2131363521
                    val binding = InputFieldBinding(view as LinearLayout,
                        clearButton,
                        input,
                        indicator,
                        header,
                        title,
                        0)
                    return FilterViewHolder(binding, onValueChanged, 1)
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // The inflated root is itself the SwitchItem and fills both binding slots. The holder
            // is built without a kind number, and onBindViewHolder sends any kind other than 0 to
            // 5 to its ToggleBinding branch.
            FilterType.TOGGLE.ordinal -> {
                val view = u_2.f(parent, 2131558677, parent, false)
                    ?: throw NullPointerException("rootView")
                val switchItem = view as SwitchItem
                val binding = ToggleBinding(switchItem, switchItem, 1)
                FilterViewHolder(binding, onValueChanged)
            }

            // BUTTON rows get kind 0 and the click dispatcher rather than onValueChanged.
            FilterType.BUTTON.ordinal -> {
                val view = u_2.f(parent, 2131558671, parent, false)
                val missingId = run {
                    val button = ViewLookup.findView(2131362106, view) as FilterButton?
                        ?: return@run 2131362106
                    ViewLookup.findView(2131362729, view) as ImageView? ?: return@run 2131362729
                    val header = ViewLookup.findView(2131363518, view) as LinearLayout?
                        ?: return@run 2131363518
                    val title = ViewLookup.findView(2131363521, view) as TextView?
                        ?: return@run 2131363521
                    val binding =
                        RoleSelectionBinding(view as LinearLayout, button, header, title, 7)
                    return FilterViewHolder(
                        binding,
                        onButtonClicked,
                        0,
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // TEXT_PICKER rows and any ordinal without its own branch share the holder from
            // createPickerViewHolder.
            FilterType.TEXT_PICKER.ordinal -> {
                DateTimeUtils.createPickerViewHolder(parent, onValueChanged)
            }


            else -> {
                DateTimeUtils.createPickerViewHolder(parent, onValueChanged)
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
    ) {
        // Every holder this adapter creates is a FilterViewHolder, so the cast holds for its own
        // rows.
        holder as FilterViewHolder
        val item = getItem(position)

        val filterOption = item.filterOption

        val headerTitle = filterOption.title

        // The kind chooses both the binding cast and the fill logic: 2 range slider, 3 slider, 0
        // button, 1 date, 4 text input, 5 option picker, anything else toggle.
        when (holder.kind) {

            2 -> {

                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the header shows only when
                // the option has a title.
                val binding = holder.binding as ProgressBinding
                (binding.title as TextView).text = headerTitle ?: ""
                (binding.indicator as LinearLayout).visibility =
                    if (headerTitle != null) 0 else 8

                val slider = binding.image as RangeSlider
                with(slider) {

                    // Listeners are cleared first so ones attached for a previous row on this
                    // recycled slider stop reporting. The new change listener is attached before
                    // values are assigned below.
                    clearOnChangeListeners()
                    clearOnSliderTouchListeners()

                    // With no stored value the thumb takes a theme-resolved color; with any value
                    // it takes the event's primary color, marking the filter as active.
                    slider.thumbTintList = ColorStateList.valueOf(if (item.filterValue.isNullOrEmpty()) ThemeColors.resolveColor(
                        2130968891,
                        slider) else EventState.getPrimaryColor())

                    // An option without min or max defaults to the bounds 0 and 100.
                    valueFrom = filterOption.min?.toFloat() ?: 0f
                    valueTo = filterOption.max?.toFloat() ?: 100f

                    addOnChangeListener(ReplaySliderListener(2, holder))

                    addOnSliderTouchListener(SliderTouchListener(holder, filterOption, 0))

                    // The value is a comma-separated pair, and parts that don't parse are dropped.
                    // "20,80" gives [20, 80], "30" gives 30 for both ends, and null or "abc" falls
                    // back to the bounds.
                    val values = item.filterValue?.split(",")?.mapNotNull { it.toFloatOrNull() }

                    val minSliderValue = values?.firstOrNull() ?: valueFrom

                    var maxSliderValue = values?.lastOrNull() ?: valueTo

                    // Keep the stored range inside the slider bounds, at least 5 apart when swapped
                    val startValue =
                        if (valueFrom <= minSliderValue && minSliderValue <= maxSliderValue && minSliderValue <= valueTo) {
                            minSliderValue
                        } else if (maxSliderValue <= minSliderValue && minSliderValue <= valueTo) {
                            Math.max(valueFrom, maxSliderValue - 5)
                        } else {
                            valueFrom
                        }

                    // The empty branch keeps an in-range end. "80,20" becomes min(100, 80 + 5) =
                    // 85, so the slider shows 15..85. "150,200" falls to valueTo, giving 0..100.
                    if (minSliderValue <= maxSliderValue && valueFrom <= maxSliderValue && maxSliderValue <= valueTo) {
                    } else if (valueFrom <= maxSliderValue && maxSliderValue <= minSliderValue) {
                        maxSliderValue = Math.min(valueTo, minSliderValue + 5)
                    } else {
                        maxSliderValue = valueTo
                    }

                    // Values are assigned only after both bounds are set, so they are checked
                    // against this row's range and not the previous row's.
                    slider.values = listOf(startValue,
                        maxSliderValue)

                }
            }

            3 -> {
                val binding = holder.binding as ProgressBinding
                (binding.title as TextView).text = headerTitle ?: ""
                (binding.indicator as LinearLayout).visibility =
                    if (headerTitle != null) 0 else 8

                val slider = binding.image as Slider
                with(slider) {

                    clearOnChangeListeners()
                    clearOnSliderTouchListeners()

                    slider.thumbTintList = ColorStateList.valueOf(if (item.filterValue.isNullOrEmpty()) ThemeColors.resolveColor(
                        2130968891,
                        slider) else EventState.getPrimaryColor())

                    // The same 0 to 100 default applies as for the range slider.
                    valueFrom = filterOption.min?.toFloat() ?: 0f
                    valueTo = filterOption.max?.toFloat() ?: 100f

                    addOnChangeListener(ReplaySliderListener(3, holder))

                    addOnSliderTouchListener(SliderTouchListener(holder, filterOption, 1))

                    // The stored number is clamped into the bounds. On 0..100, "150" shows 100,
                    // "-5" shows 0, and null or unparsable text shows valueFrom.
                    value = item.filterValue?.toFloatOrNull().let {

                        when {
                            it == null -> valueFrom
                            it < valueFrom -> valueFrom
                            it > valueTo -> valueTo
                            else -> it
                        }
                    }
                }
            }

            0 -> {
                // For a button row the binding's extraView holds the title and secondaryLabel the
                // header.
                val binding = holder.binding as RoleSelectionBinding
                (binding.extraView as TextView).text = headerTitle ?: ""
                (binding.secondaryLabel as LinearLayout).visibility = if (headerTitle != null) 0 else 8

                val option = binding.primaryAction as FilterButton
                val optionText = filterOption.buttonText

                with(option) {

                    text = optionText ?: ""

                    // The click listener is reset first, so a recycled holder never keeps a
                    // handler when this row has no screen type. Only rows with a screen type open
                    // anything.
                    setOnClickListener(null)
                    filterOption.screenType?.let {
                        setOnClickListener(
                            ClickHandler(holder, filterOption, it, 3))
                    }

                    // With a stored value and the COUNTRY screen type, the text stays the
                    // buttonText-or-empty set above. In every other case it is reassigned to
                    // buttonText itself, which may be null.
                    if (item.filterValue?.isNotEmpty() == true) {
                        when (filterOption.screenType) {

                            FilterScreenType.COUNTRY -> {

                            }

                            else -> {
                                text = optionText
                            }

                        }
                    } else {
                        text = optionText
                    }

                }

                // The button reads as checked exactly when a non-empty value is stored.
                option.setChecked(!item.filterValue.isNullOrEmpty())
            }

            1 -> {
                val binding = holder.binding as InputFieldBinding
                binding.titleView.text = headerTitle ?: ""
                binding.headerView.visibility = if (headerTitle != null) 0 else 8

                val option = binding.inputView
                val optionText = filterOption.hint

                with(option) {

                    hint = optionText ?: ""

                    setOnClickListener(ActionClickListener(holder, filterOption, 0))

                    // The old watcher is removed before setText so filling the field doesn't
                    // report the bound text as an edit for this or a previous row.
                    textWatchers.remove(holder)?.let { removeTextChangedListener(it) }
                    with(item.filterValue) {

                        // The value is read as epoch milliseconds in UTC and shown in the short
                        // localized style. A value that isn't a whole number, or null, leaves the
                        // field empty.
                        val timestamp = this?.toLongOrNull()
                        val dateTime = if (timestamp != null) {
                            ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp),
                                ZoneOffset.UTC)
                        } else null

                        setText(dateTime?.let { DateTimeUtils.formatDateTime(it, FormatStyle.SHORT) } ?: "")
                    }

                    // The new watcher is stored so the next bind of this holder can detach it.
                    textWatchers[holder] = BitmapUtils.addTextChangedCallback(this, FilterViewCallback(10, holder))
                }

                // The indicator shows while no date is stored, meaning null or empty.
                binding.indicatorView.visibility =
                    if (item.filterValue.isNullOrEmpty()) 0 else 8

                binding.clearButton.imageTintList = EventState.getPrimaryColorStateList()
                binding.clearButton.setOnClickListener(ActionClickListener(holder,
                    filterOption,
                    1))
                // The clear button shows for any non-null value, including an empty string, while
                // the indicator uses null-or-empty.
                binding.clearButton.visibility =
                    if (item.filterValue == null) 8 else 0
            }

            4 -> {
                val binding = holder.binding as ProgressBinding
                (binding.date as TextView).text = headerTitle ?: ""
                (binding.title as LinearLayout).visibility =
                    if (headerTitle != null) 0 else 8

                // In a text-input row indicator holds the EditText and image the clear button,
                // following the argument order at creation.
                val input = binding.indicator as EditText
                input.hint = filterOption.hint ?: ""
                // The detach-before-setText order matches the date row, so restoring the stored
                // text isn't reported as typing.
                textWatchers.remove(holder)?.let { input.removeTextChangedListener(it) }
                input.setText(item.filterValue ?: "")
                textWatchers[holder] = BitmapUtils.addTextChangedCallback(input,
                    TextChangeCallback(holder, 17, filterOption))

                val clearButton = binding.image as ImageView
                clearButton.imageTintList = EventState.getPrimaryColorStateList()
                clearButton.setOnClickListener(ActionClickListener(holder,
                    17,
                    filterOption))
                // Unlike the date row, the clear button here hides for both null and empty values.
                clearButton.visibility =
                    if (item.filterValue.isNullOrEmpty()) 8 else 0
            }

            5 -> {
                val binding = holder.binding as InputFieldBinding
                binding.titleView.text = headerTitle ?: ""
                binding.headerView.visibility = if (headerTitle != null) 0 else 8

                val options = filterOption.options
                val option = binding.inputView
                val optionText = filterOption.hint

                with(option) {

                    hint = optionText ?: ""

                    options?.let {

                        setOnClickListener(ClickHandler(holder,
                            it,
                            filterOption,
                            4))
                    }

                    val value = item.filterValue
                    // The stored value is a key, and the field shows the title of the first option
                    // with that key. No options, no match or a null value gives empty text.
                    val optionValueText = value.let {
                        options?.firstOrNull { it.key == value }?.title
                    } ?: ""

                    // The watcher is swapped around setText, as in the other text rows.
                    textWatchers.remove(holder)?.let { removeTextChangedListener(it) }
                    setText(optionValueText)

                    // This watcher receives the field itself rather than the option.
                    textWatchers[holder] = BitmapUtils.addTextChangedCallback(this, TextChangeCallback(holder, 18, this))
                }

                binding.indicatorView.visibility =
                    if (item.filterValue.isNullOrEmpty()) 0 else 8

                binding.clearButton.imageTintList = EventState.getPrimaryColorStateList()
                binding.clearButton.setOnClickListener(ActionClickListener(holder,
                    18,
                    filterOption))
                // As in the date row, any non-null value, even empty, shows the clear button.
                binding.clearButton.visibility =
                    if (item.filterValue == null) 8 else View.VISIBLE
            }

            else -> {
                val binding = holder.binding as ToggleBinding
                binding.switchItem.setTitle(headerTitle ?: "")
                // The listener is detached before isChecked is restored, so binding doesn't report
                // a change. parseBoolean is true only for "true" ignoring case, so null or other
                // text leaves the switch off.
                binding.switchItem.setOnCheckedChangeListener(null)
                (binding.switchItem.views.extraView as SwitchMaterial).isChecked =
                    java.lang.Boolean.parseBoolean(item.filterValue)
                binding.switchItem.setOnCheckedChangeListener(CheckedChangeListener(holder,
                    8,
                    filterOption))
            }
        }
    }
}
