package common

import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsTracker

/** The analytics tracker of [fragment]'s activity, made on first use (once it is attached). */
fun analyticsTracker(fragment: Fragment): Lazy<AnalyticsTracker> =
    lazy { AnalyticsTracker(fragment.requireActivity()) }
