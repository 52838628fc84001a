package appearance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import nu.veldezo.event_core.data.model.AppAppearance
import prefs.EventPreferences

/** The appearance setting: the stored night mode, and the step to the next appearance, which is stored and applied. */
class AppearanceViewModel : ViewModel() {

    private val mutableAppearance = MutableLiveData(
        AppAppearance.values().firstOrNull { it.mode == EventPreferences.getSettings().setting } ?: AppAppearance.SYSTEM
    )

    /** The appearance in use. */
    val appearance: LiveData<AppAppearance> = mutableAppearance

    /** Moves to the appearance after the current one in [appearances] (the first after the last), stores it and applies its night mode. */
    fun nextAppearance(appearances: Array<AppAppearance>) {
        val next = appearances[(appearances.indexOf(mutableAppearance.value) + 1) % appearances.size]
        EventPreferences.preferences.edit().putInt("setting", next.mode).apply()
        n.m_2.j(next.mode)
        mutableAppearance.value = next
    }
}
