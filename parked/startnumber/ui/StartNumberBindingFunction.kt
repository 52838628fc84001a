/*
 * Builds a StartNumberBinding from a root view by looking up each required child by resource id in
 * a fixed order, stopping at the first lookup that returns null. The id variable is updated before
 * every lookup, so when one fails it still holds that view's id, and the thrown
 * NullPointerException reports the view's resource name. The nested input layout is turned into
 * its own StartNumberInputBinding before the outer binding is assembled. BINDER is one shared
 * instance that callers use as a View-to-binding function.
 */
package startnumber.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import B4.i_2
import databinding.StartNumberBinding
import databinding.StartNumberInputBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton

internal class StartNumberBindingFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<View, StartNumberBinding> {

    override fun invoke(p0: View): StartNumberBinding {
        // id of the view currently looked up, reported when it is missing
        var id = 2131362062
        // Each result is cast to a nullable type, so a missing view is caught by the null check
        // that follows, while a view of the wrong class fails here with a ClassCastException.
        val actionButton = i_2.p(2131362062, p0) as EventActionButton?
        if (actionButton != null) {
            id = 2131362245
            val connectButton = i_2.p(2131362245, p0) as EventButton?
            if (connectButton != null) {
                id = 2131362257
                val container = i_2.p(2131362257, p0) as LinearLayout?
                if (container != null) {
                    id = 2131362352
                    val disconnectButton = i_2.p(2131362352, p0) as EventButton?
                    if (disconnectButton != null) {
                        id = 2131362774
                        val loader = i_2.p(2131362774, p0) as ProgressBar?
                        if (loader != null) {
                            id = 2131363385
                            // This lookup is not cast because the view is only passed to
                            // StartNumberInputBinding.bind, which builds the nested binding from
                            // it.
                            val inputView = i_2.p(2131363385, p0)
                            if (inputView != null) {
                                val input = StartNumberInputBinding.bind(inputView)
                                id = 2131363517
                                val statusTitle = i_2.p(2131363517, p0) as TextView?
                                if (statusTitle != null) {
                                    // The root itself must be a LinearLayout, or this cast throws
                                    // even after every child was found.
                                    return StartNumberBinding(
                                        p0 as LinearLayout, actionButton, connectButton, container,
                                        disconnectButton, loader, input, statusTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; for example, if connectButton is missing,
        // id was last set to 2131362245, and that id's name goes into the message.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {

        /**
         * Arity 1 matches the Function1 interface this class implements, so BINDER can be passed
         * wherever a View-to-StartNumberBinding function is expected.
         */
        internal val BINDER = StartNumberBindingFunction(1, StartNumberBinding::class.java, "bind", "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentSettingsEditProfileStartNumberBinding;", 0)
    }
}
