/*
 * Wraps FragmentNotificationsBinding.bind as a function object that takes a View, with one shared
 * instance in the companion.
 */
package app.notifications

import android.view.View
import nu.veldezo.event_core.databinding.FragmentNotificationsBinding

class BindingFunction : (@JvmSuppressWildcards View) -> FragmentNotificationsBinding {

    companion object {
        val BINDING_FUNCTION = BindingFunction()
    }

    override fun invoke(view: View): FragmentNotificationsBinding =
        FragmentNotificationsBinding.bind(view)
}
