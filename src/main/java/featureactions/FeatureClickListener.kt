package featureactions

import nu.veldezo.event_core.global.Feature

/** Told which feature's button was tapped. */
fun interface FeatureClickListener {
    fun onFeatureClick(feature: Feature)
}
