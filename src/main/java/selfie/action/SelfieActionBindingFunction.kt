/*
 * A function object for the selfie action sheet's view binding: INSTANCE is one shared reference
 * that names FragmentSelfieActionBottomSheetBinding.bind, and invoke finds the sheet's
 * RecyclerView and wraps the root and the list in that binding.
 */
package selfie.action

import bindings.ViewBindings
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.databinding.FragmentSelfieActionBottomSheetBinding

class SelfieActionBindingFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> Any? {

    companion object {
        @JvmField
        val INSTANCE = SelfieActionBindingFunction(
            1,
            FragmentSelfieActionBottomSheetBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentSelfieActionBottomSheetBinding;",
            0
        )
    }

    /**
     * A missing list child throws NullPointerException naming its resource; a root that is not a
     * FrameLayout, or a child that is not a RecyclerView, fails at the cast.
     */
    override fun invoke(view: View): Any {
        val recyclerView = ViewBindings.findChildViewById(2131363118, view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131363118)))
        return FragmentSelfieActionBottomSheetBinding(view as FrameLayout, recyclerView)
    }
}
