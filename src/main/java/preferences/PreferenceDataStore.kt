package preferences

import android.content.SharedPreferences
import androidx.fragment.app.Fragment

/**
 * The app's settings store for a screen: its default preferences, opened on first use.
 */
fun Fragment.preferenceDataStore(): Lazy<SharedPreferences> = lazy { AppPreferences.defaultPreferences }
