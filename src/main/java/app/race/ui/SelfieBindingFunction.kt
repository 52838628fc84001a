/*
 * Turns the binding class's bind call into a function from the selfie page's root view to its
 * binding; BINDING holds one shared instance.
 */
package app.race.ui

import android.view.View
import nu.veldezo.event_core.databinding.FragmentShareResultSelfiePageBinding

class SelfieBindingFunction : (View) -> FragmentShareResultSelfiePageBinding {
    override fun invoke(p1: View): FragmentShareResultSelfiePageBinding {
        return FragmentShareResultSelfiePageBinding.bind(p1)
    }

    companion object {
        val BINDING: (View) -> FragmentShareResultSelfiePageBinding = SelfieBindingFunction()
    }

}
