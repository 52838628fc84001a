/*
 * Builds a FragmentSelfieCreateProfileBottomSheetBinding from a view tree and exposes that as a
 * function reference named bind through the shared INSTANCE. invoke looks up four child views by
 * id in a fixed order. It builds the binding from the root view, cast to NestedScrollView, plus
 * three of those children. The fourth child is only checked for presence. If any lookup returns
 * null, invoke throws a NullPointerException naming the resource of the first missing id.
 */
package app.ui.callbacks

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import databinding.FragmentSelfieCreateProfileBottomSheetBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import lambdas.OneArgFunction
import nu.veldezo.event_core.components.EventButton
import viewlookup.ViewFinder

class ViewBindingFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), OneArgFunction {

    override fun invoke(o: Any?): Any {
        val view = o as View
        // id always holds the lookup in progress, so after a failed search it names the id that
        // was missing.
        var id = 2131362255
        val layout = ViewFinder.findChildById(2131362255, view) as LinearLayout?
        if (layout != null) {
            id = 2131362284
            val button = ViewFinder.findChildById(2131362284, view) as EventButton?
            if (button != null) {
                id = 2131362315
                val textView = ViewFinder.findChildById(2131362315, view) as TextView?
                if (textView != null) {
                    id = 2131363517
                    if (ViewFinder.findChildById(2131363517, view) as TextView? != null) {
                        // The root view must itself be a NestedScrollView, or this cast throws.
                        return FragmentSelfieCreateProfileBottomSheetBinding(view as NestedScrollView, layout, button, textView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        /**
         * Single shared instance. The arguments give the reference arity 1, the binding class as
         * owner, and the bind name with its JVM signature.
         */
        @JvmField
        val INSTANCE = ViewBindingFunction(
            1,
            FragmentSelfieCreateProfileBottomSheetBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentSelfieCreateProfileBottomSheetBinding;",
            0
        )
    }
}
