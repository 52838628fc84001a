/*
 * Function form of FragmentShareResultBinding.bind, mapping a root view to its binding, with one
 * shared instance kept in BINDING.
 */
package app.race.ui

import android.view.View
import nu.veldezo.event_core.databinding.FragmentShareResultBinding

class ShareResultBindingFunction : (View) -> FragmentShareResultBinding {
    override fun invoke(p1: View): FragmentShareResultBinding {
        return FragmentShareResultBinding.bind(p1)
    }

    companion object {
        val BINDING: (View) -> FragmentShareResultBinding = ShareResultBindingFunction()
    }

}
