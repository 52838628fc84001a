package nu.veldezo.event_core.data.model

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDelegate
import nu.veldezo.event_core.R

/** The app's appearance: its night mode ([mode], an AppCompatDelegate.MODE_NIGHT_* value) and the [icon] the appearance button shows. */
enum class AppAppearance(val mode: Int, @DrawableRes val icon: Int) {
    SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, R.drawable.ic_appearance_system),
    LIGHT(AppCompatDelegate.MODE_NIGHT_NO, R.drawable.ic_appearance_light),
    DARK(AppCompatDelegate.MODE_NIGHT_YES, R.drawable.ic_appearance_dark),
}
