package app.event.ui

import androidx.annotation.StringRes

/**
 * One choice of a units section: the unit [value] (a UnitSpeed, UnitDistance or UnitTemperature)
 * and its label [title].
 */
data class UnitOption(val value: Enum<*>, @StringRes val title: Int) : ListItem, options.OptionType

/** The list row of the unit [value] labelled [title]. */
fun ListItem(value: Enum<*>, @StringRes title: Int): UnitOption = UnitOption(value, title)
