package app.callbacks

import android.view.View
import view.RoundedOutlineProvider

/** The outline of an app bar: a rectangle with all corners rounded by the cut-out radius. */
@Suppress("FunctionName")
fun RoundedAppBarOutlineProvider(host: View): RoundedOutlineProvider = RoundedOutlineProvider(1, host)
