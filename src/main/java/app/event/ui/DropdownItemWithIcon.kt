/*
 * Dropdown entry pairing display text with a required drawable resource.
 */
package app.event.ui

import androidx.annotation.DrawableRes

data class DropdownItemWithIcon(
    val text: String,
    @DrawableRes val resId: Int,
)
