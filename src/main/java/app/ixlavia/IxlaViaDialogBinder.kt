/*
 * Builds a FragmentIxlaViaDialogBinding from a root view. It passes each required child's numeric
 * id with the view to i_2.p and stops at the first null result, throwing a NullPointerException
 * that names that view's resource. Because it extends FunctionReferenceImpl, the shared
 * BIND_FACTORY instance carries the same name, owner and signature metadata as a reference to the
 * binding's static bind method.
 */
package app.ixlavia

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import B4.i_2
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentIxlaViaDialogBinding

class IxlaViaDialogBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags) {

    companion object {
        /**
         * Reports itself as FragmentIxlaViaDialogBinding.bind, so it can be passed wherever a
         * (View) -> binding function is expected.
         */
        val BIND_FACTORY = IxlaViaDialogBinder(1,
            FragmentIxlaViaDialogBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentIxlaViaDialogBinding;", 0)
    }

    /**
     * Children are checked in a fixed order. A non-null result of the wrong type fails its cast
     * with ClassCastException, and the final cast requires the root itself to be a ScrollView.
     */
    operator fun invoke(view: View): FragmentIxlaViaDialogBinding {
        // i is set before each check, so when a result is null it still holds that view's R.id.
        // For example, if the message text view is missing, i is R.id.message when control reaches
        // the error code below.
        var i: Int = R.id.action_close;
        val button = i_2.p(2131362029, view) as EventButton?;
        if (button != null) {
            i = R.id.button_download;
            val actionButton = i_2.p(2131362197, view) as EventActionButton?;
            if (actionButton != null) {
                i = R.id.graphic_view;
                val frameLayout = i_2.p(2131362239, view) as FrameLayout?;
                if (frameLayout != null) {
                    i = R.id.info_view;
                    val linearLayout = i_2.p(2131362257, view) as LinearLayout?;
                    if (linearLayout != null) {
                        i = R.id.message;
                        val textView = i_2.p(2131362315, view) as TextView?;
                        if (textView != null) {
                            i = R.id.race_name_view;
                            val textView2 = i_2.p(2131362521, view) as TextView?;
                            if (textView2 != null) {
                                i = R.id.title;
                                val textView3 = i_2.p(2131363088, view) as TextView?;
                                if (textView3 != null) {
                                    i = R.id.upload_view;
                                    val button2 = i_2.p(2131363259, view) as EventButton?;
                                    if (button2 != null) {
                                        // Reached only when every lookup returned non-null. The
                                        // root and the found children go into the binding
                                        // constructor in this order.
                                        return FragmentIxlaViaDialogBinding(view as ScrollView, button,
                                            actionButton,
                                            frameLayout,
                                            textView,
                                            textView2,
                                            textView3,
                                            button2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        val missingId = StringBuilder().append("Missing required view with ID: ");
        // getResourceName expands the tracked id into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException itself if the id is unknown.
        val index = view.resources.getResourceName(i);
        // The call ends with this exception on any missing view, so it never returns a partial or
        // null binding.
        return throw NullPointerException(missingId.append(index).toString());
    }
}
