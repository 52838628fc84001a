package features

import android.view.View
import androidx.core.view.doOnAttach
import androidx.lifecycle.findViewTreeLifecycleOwner
import event.state.EventState
import nu.veldezo.event_core.global.Feature

/**
 * Shows this view only when the event has [features] enabled (all of them with [requireAll], any
 * one of them without) and hides it otherwise, again each time the current event (with its
 * features) is published while the view's screen shows. A shown view is handed to [onShown] to be
 * set up.
 */
fun View.showForFeatures(features: Array<Feature>, requireAll: Boolean, onShown: (Any?) -> Unit) = doOnAttach {
    EventState.currentEvent.observe(findViewTreeLifecycleOwner()!!) {
        val enabled = if (requireAll) features.all { it.isEnabled() } else features.any { it.isEnabled() }
        visibility = if (enabled) View.VISIBLE else View.GONE
        if (enabled) onShown(this)
    }
}
