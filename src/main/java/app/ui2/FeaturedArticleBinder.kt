/*
 * Binds the featured-article layout. `invoke` looks up each required child of the given root by
 * resource ID through B4.i_2.p and fails fast with NullPointerException naming the first missing
 * ID. It then builds an ArticleFeaturedBinding from the root and the found children. BINDER is a
 * single-argument function reference described as ArticleFeaturedBinding.bind(View).
 */
package app.ui2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.ArticleFeaturedBinding

class FeaturedArticleBinder : FunctionReferenceImpl {

    /**
     * The arguments only describe the referenced function to FunctionReferenceImpl: arity, owner
     * class, name, JVM signature and flags. `invoke` never reads them.
     */
    constructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : super(arity, owner, name, signature, flags)

    /**
     * Lookups run in a fixed order and stop at the first absent view, so the error names the
     * earliest missing ID in that order.
     */
    operator fun invoke(view: View): ArticleFeaturedBinding {
        // `i` tracks the ID being looked up so the error path can turn it into a readable name
        // with getResourceName.
        var i = 2131361857
        val button = B4.i_2.p(2131361857, view) as EventButton? ?: run {
            val name = view.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: $name")
        }
        i = 2131362043
        val textView = B4.i_2.p(2131362043, view) as TextView? ?: run {
            val name = view.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: $name")
        }
        i = 2131362502
        // This view must exist, but its result is not kept: only 7 of the 8 looked-up views reach
        // the binding.
        B4.i_2.p(2131362502, view) as TextView? ?: run {
            val name = view.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: $name")
        }
        i = 2131362685
        val imageView = B4.i_2.p(2131362685, view) as ImageView? ?: run {
            val name = view.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: $name")
        }
        i = 2131363259
        val button2 = B4.i_2.p(2131363259, view) as EventButton? ?: run {
            val name = view.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: $name")
        }
        i = 2131363408
        val textView2 = B4.i_2.p(2131363408, view) as TextView? ?: run {
            val name = view.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: $name")
        }
        i = 2131363500
        val textView3 = B4.i_2.p(2131363500, view) as TextView? ?: run {
            val name = view.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: $name")
        }
        i = 2131363517
        val textView4 = B4.i_2.p(2131363517, view) as TextView? ?: run {
            val name = view.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
        // every child lookup has passed.
        return ArticleFeaturedBinding(view as ConstraintLayout, button, textView, imageView, button2, textView2, textView3, textView4)
    }

    companion object {
        /**
         * Arity 1 and the signature record a function taking a View and returning
         * ArticleFeaturedBinding, with flags 0.
         */
        val BINDER = FeaturedArticleBinder(1, ArticleFeaturedBinding::class.java, "bind", "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/ArticleFeaturedBinding;", 0)
    }
}
