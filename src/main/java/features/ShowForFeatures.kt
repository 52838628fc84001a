package features

import android.view.View
import androidx.core.view.doOnAttach
import androidx.lifecycle.findViewTreeLifecycleOwner
import event.state.EventState
import nu.veldezo.event_core.R
import nu.veldezo.event_core.global.Feature

/**
 * Shows this view only when the event has [features] enabled (all of them with [requireAll], any
 * one of them without) and hides it otherwise, again each time the current event (with its
 * features) is published while the view's screen shows. A shown view is handed to [onShown] to be
 * set up. A view bound again (a list row) keeps its one watcher, which applies the newest binding.
 */
fun View.showForFeatures(features: Array<Feature>, requireAll: Boolean, onShown: (Any?) -> Unit) {
    val watched = getTag(R.id.tag_show_for_features) != null
    val apply = Runnable {
        val enabled = if (requireAll) features.all { it.isEnabled() } else features.any { it.isEnabled() }
        visibility = if (enabled) View.VISIBLE else View.GONE
        if (enabled) onShown(this)
    }
    setTag(R.id.tag_show_for_features, apply)
    if (watched) apply.run()
    else doOnAttach { EventState.currentEvent.observe(findViewTreeLifecycleOwner()!!) { (getTag(R.id.tag_show_for_features) as Runnable).run() } }
}
