package features

import android.view.View
import nu.veldezo.event_core.global.Feature

/**
 * Shows this view only when the event has [features] enabled (all of them with [requireAll], any
 * one of them without) and hides it otherwise; a shown view is handed to [setUp] to be set up for
 * its row.
 */
fun View.setRequiredFeatures(features: Array<Feature>, requireAll: Boolean, setUp: (Any?) -> Unit) =
    showForFeatures(features, requireAll, setUp)
