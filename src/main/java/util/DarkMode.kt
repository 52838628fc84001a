package util

import android.content.Context
import android.content.res.Configuration

/**
 * Whether this context currently shows the dark (night) theme.
 */
val Context.isDarkMode: Boolean
    get() = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
