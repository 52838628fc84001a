package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.Y_2

/** The settings screen's state: whether a setting is being saved. */
class SettingsViewModel : ViewModel() {

    /** True while a setting is being saved. */
    val isLoading = Y_2(false)
}
