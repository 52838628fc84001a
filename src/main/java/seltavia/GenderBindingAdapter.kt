/*
 * Binds the gender settings screen's root view to its generated binding, serving as a plain
 * View-to-binding function.
 */
package seltavia

import android.view.View
import nu.veldezo.event_core.databinding.FragmentSettingsSeltaViaBinding

/** Binding adapter for [FragmentSettingsSeltaViaBinding] */
class GenderBindingAdapter : Function1<View, FragmentSettingsSeltaViaBinding> {
    override fun invoke(p1: View) = FragmentSettingsSeltaViaBinding.bind(p1)
}
