/*
 * Base for settings items built on y0_2 from binding.b(). It exposes the default AppPreferences,
 * and subclasses must implement onPreferenceChanged.
 */
package app.settings3

import I2.y0_2
import X2.a_2
import app.event.ui.ListItem
import preferences.AppPreferences

abstract class BaseSettingsPreference(binding: a_2) : y0_2(binding.b()) {
    protected val preferences = AppPreferences.defaultPreferences
    abstract fun onPreferenceChanged(item: ListItem, checked: Boolean)
}
