package nu.veldezo.event_core.data.model

/**
 * One filter a filter screen offers: [key] names it when its value is reported, [type] picks its
 * control, [description] is the hint shown while nothing is chosen, [options] are the choices of
 * a picker, [minValue]..[maxValue] the span of a slider, [buttonText] and [screenType] the label
 * and the target screen of a button filter, and [position] its place in the list.
 */
data class FilterOption(
    val key: String,
    val name: String,
    val description: String? = null,
    val type: FilterType,
    val options: List<TextOption>? = null,
    val minValue: Double? = null,
    val maxValue: Double? = null,
    val buttonText: String? = null,
    val screenType: FilterScreenType? = null,
    val position: Int,
    /** The value the user chose on the filter screen and has not applied yet; null when none. */
    val value: String? = null,
) {
    /** The key, under the name that value maps and click handlers use. */
    val id: String get() = key

    /** The name, shown as the row's title. */
    val title: String get() = name

    /** The description, shown as the field's hint. */
    val hint: String? get() = description

    /** The lower end of a slider. */
    val min: Double? get() = minValue

    /** The upper end of a slider. */
    val max: Double? get() = maxValue
}
