package features

import android.view.View
import app.ui.overlay.AppUiHelpers
import nu.veldezo.event_core.global.Feature

/**
 * Makes a tap on [view] call [onClick] with the view while every one of [features] is enabled;
 * otherwise the tap does nothing, or with [notifyDisabled] says that the feature is unavailable.
 */
fun setFeatureClickListener(view: View, features: Array<Feature>, notifyDisabled: Boolean, onClick: (Any?) -> Unit) {
    AppUiHelpers.setFeatureClickListener(view, features, notifyDisabled, onClick)
}
