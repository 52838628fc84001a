package app.util

import android.content.Context
import app.util2.SportUiUtils

/** The distance in metres in the user's distance unit, with the unit: for example "42.2 km". */
fun Double.formatDistance(context: Context): String = SportUiUtils.formatDistance(this, context, true)
