package features

import android.view.View
import nu.veldezo.event_core.global.Feature

/**
 * Shows this view only when the event has [features] enabled (all of them with [requireAll], any
 * one of them without) and hides it otherwise. A shown view is handed to [onShown] to be set up.
 */
fun View.showForFeatures(features: Array<Feature>, requireAll: Boolean, onShown: (Any?) -> Unit) {
    val enabled = if (requireAll) features.all { it.isEnabled() } else features.any { it.isEnabled() }
    visibility = if (enabled) View.VISIBLE else View.GONE
    if (enabled) onShown(this)
}
