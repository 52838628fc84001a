/*
 * Builds a FragmentProfileGlobalBinding from the inflated global profile root by finding each
 * child by ID in a fixed order. It works like the event profile lookup but adds one nested layout.
 * An included card is found first as an ordinary child, and then its own two children are checked
 * under that card, using a second ID tracker. There are two failure exits. One reports a missing
 * child of the card through the card's resources; the other reports every other missing child
 * through the root's resources.
 */
package app.profile

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import nu.veldezo.event_core.components.EventSwipeRefreshLayout
import nu.veldezo.event_core.databinding.CardRootBinding
import nu.veldezo.event_core.databinding.FragmentProfileGlobalBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import views.ViewFinder

/**
 * Function reference to [FragmentProfileGlobalBinding.bind]. Looks up every required child view, including the
 * ones of the included empty state card, and fails with the resource name of the first one that is missing.
 */
class GlobalProfileBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags) {
    operator fun invoke(p1: View): FragmentProfileGlobalBinding {
        // Set before each lookup, so a null result leaves the failing child's ID here. For
        // instance, a missing 2131362036 exits with this value, and the final message names it.
        var missingId = 2131362000
        // return@lookup leaves only this block and reaches the last throw. Returning the binding
        // leaves invoke itself because run is inline.
        run lookup@{
            val frameLayout = ViewFinder.findChildViewById(missingId, p1) as FrameLayout? ?: return@lookup
            missingId = 2131362036
            val appBarLayout = ViewFinder.findChildViewById(missingId, p1) as AppBarLayout? ?: return@lookup
            missingId = 2131362058
            val imageView = ViewFinder.findChildViewById(missingId, p1) as ImageView? ?: return@lookup
            missingId = 2131362059
            val cardView = ViewFinder.findChildViewById(missingId, p1) as CardView? ?: return@lookup
            missingId = 2131362060
            val secondImageView = ViewFinder.findChildViewById(missingId, p1) as ImageView? ?: return@lookup
            missingId = 2131362079
            val constraintLayout = ViewFinder.findChildViewById(missingId, p1) as ConstraintLayout? ?: return@lookup
            missingId = 2131362268
            ViewFinder.findChildViewById(missingId, p1) as CoordinatorLayout? ?: return@lookup
            missingId = 2131362363
            val view = ViewFinder.findChildViewById(missingId, p1) ?: return@lookup
            missingId = 2131362425
            // Kept untyped here because it is cast to CardView only after both of its children are
            // confirmed.
            val emptyView = ViewFinder.findChildViewById(missingId, p1) ?: return@lookup
            // The included empty state layout is checked against its own root
            var missingEmptyId = 2131362187
            // This lookup runs inside the card, not the root. If either of the card's two children
            // is null, the ifs fall through to the throw that follows them instead of leaving the
            // block.
            if ((ViewFinder.findChildViewById(missingEmptyId, emptyView) as ImageView?) != null) {
                missingEmptyId = 2131363286
                if ((ViewFinder.findChildViewById(missingEmptyId, emptyView) as TextView?) != null) {
                    // Only the card itself is passed on; its image and text children are checked
                    // but not stored. A card of another type makes this cast throw
                    // ClassCastException.
                    val emptyState = CardRootBinding(1, emptyView as CardView)
                    missingId = 2131362428
                    // A return@lookup in this nested part still exits the whole block, so these
                    // failures are reported with missingId and the root's resources.
                    val eventsRecycler = ViewFinder.findChildViewById(missingId, p1) as RecyclerView? ?: return@lookup
                    missingId = 2131362558
                    val textView = ViewFinder.findChildViewById(missingId, p1) as TextView? ?: return@lookup
                    missingId = 2131362561
                    ViewFinder.findChildViewById(missingId, p1) as LinearLayout? ?: return@lookup
                    missingId = 2131362562
                    val secondTextView = ViewFinder.findChildViewById(missingId, p1) as TextView? ?: return@lookup
                    missingId = 2131362563
                    val linearLayout = ViewFinder.findChildViewById(missingId, p1) as LinearLayout? ?: return@lookup
                    missingId = 2131362644
                    val thirdTextView = ViewFinder.findChildViewById(missingId, p1) as TextView? ?: return@lookup
                    missingId = 2131362786
                    val secondLinearLayout =
                        ViewFinder.findChildViewById(missingId, p1) as LinearLayout? ?: return@lookup
                    missingId = 2131362847
                    ViewFinder.findChildViewById(missingId, p1) as TextView? ?: return@lookup
                    missingId = 2131363112
                    ViewFinder.findChildViewById(missingId, p1) as TextView? ?: return@lookup
                    missingId = 2131363113
                    ViewFinder.findChildViewById(missingId, p1) as RecyclerView? ?: return@lookup
                    missingId = 2131363119
                    ViewFinder.findChildViewById(missingId, p1) as FrameLayout? ?: return@lookup
                    missingId = 2131363229
                    val thirdLinearLayout =
                        ViewFinder.findChildViewById(missingId, p1) as LinearLayout? ?: return@lookup
                    // The root is cast mid-sequence, so a root of another type fails with
                    // ClassCastException only after the earlier children were found.
                    val swipeRefreshLayout = p1 as EventSwipeRefreshLayout
                    missingId = 2131363535
                    ViewFinder.findChildViewById(missingId, p1) as CollapsingToolbarLayout? ?: return@lookup
                    missingId = 2131363543
                    ViewFinder.findChildViewById(missingId, p1) as LinearLayout? ?: return@lookup
                    missingId = 2131363544
                    ViewFinder.findChildViewById(missingId, p1) as TextView? ?: return@lookup
                    // The root is passed twice, first and last. Children found only for presence
                    // are left out.
                    return FragmentProfileGlobalBinding(
                        swipeRefreshLayout, frameLayout, appBarLayout,
                        imageView, cardView, secondImageView, constraintLayout, view,
                        emptyState, eventsRecycler, textView, secondTextView, linearLayout,
                        thirdTextView, secondLinearLayout, thirdLinearLayout, swipeRefreshLayout
                    )
                }
            }
            // Reached only when a card child is missing. missingEmptyId then holds 2131362187 if
            // the image lookup failed, or 2131363286 if the text lookup failed.
            val emptyResourceName = emptyView.resources.getResourceName(missingEmptyId)
            throw NullPointerException("Missing required view with ID: $emptyResourceName")
        }
        // Reached only through return@lookup. getResourceName throws Resources.NotFoundException
        // for an ID the resources do not know.
        val resourceName = p1.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        @JvmField
        val bindFunction = GlobalProfileBinder(
            1,
            FragmentProfileGlobalBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentProfileGlobalBinding;",
            0
        )
    }
}
