/*
 * Builds the password settings view binding from an inflated root view. It looks up six children
 * by id in a fixed order, each lookup nested so that it runs only if the one before it succeeded.
 * Because `id` is reassigned before each lookup, it still holds the missing view's id when one
 * fails, and that id is turned into a resource name for the exception. The root itself must be a
 * `LinearLayout`, or the cast throws `ClassCastException`.
 */
package app.settings.password

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBindings
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.components.EventInput
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfilePasswordBinding

class PasswordBindingFunction : Function1<View, FragmentSettingsEditProfilePasswordBinding> {
    public override fun invoke(p0: View): FragmentSettingsEditProfilePasswordBinding {
        // `id` always holds the id of the lookup in progress, so the error path can report it.
        var id = 2131362062
        val actionButton = ViewBindings.findChildViewById<EventActionButton>(p0, id)
        if (actionButton != null) {
            id = 2131362257
            val container = ViewBindings.findChildViewById<LinearLayout>(p0, id)
            if (container != null) {
                id = 2131362287
                val oldPasswordInput = ViewBindings.findChildViewById<EventInput>(p0, id)
                if (oldPasswordInput != null) {
                    id = 2131362774
                    val loader = ViewBindings.findChildViewById<ProgressBar>(p0, id)
                    if (loader != null) {
                        id = 2131362901
                        val newPasswordInput = ViewBindings.findChildViewById<EventInput>(p0, id)
                        if (newPasswordInput != null) {
                            id = 2131363152
                            val saveButton = ViewBindings.findChildViewById<EventButton>(p0, id)
                            if (saveButton != null) {
                                // Arguments follow the constructor's order, not the lookup order.
                                // Swapping the two `EventInput` values would still compile but
                                // would bind the old and new password fields the wrong way round.
                                return FragmentSettingsEditProfilePasswordBinding(
                                    p0 as LinearLayout,
                                    container,
                                    loader,
                                    actionButton,
                                    saveButton,
                                    oldPasswordInput,
                                    newPasswordInput,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, with `id` still set to the missing view's id.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
