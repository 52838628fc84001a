/*
 * List row holding an optional icon and its settings button action.
 */
package app.event.ui

import androidx.annotation.DrawableRes
import nu.veldezo.event_core.data.model.SettingsButtonAction

data class Button(
    @JvmField @DrawableRes val iconResId: Int?,
    @JvmField val action: SettingsButtonAction
) : ListItem
