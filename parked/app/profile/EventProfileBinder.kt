/*
 * Turns the inflated root of the event profile screen into a FragmentProfileEventBinding by
 * looking up each child by its ID in a fixed order. One mutable ID tracks the lookup in progress.
 * The first child that is absent leaves its ID behind, and that ID becomes a resource name in the
 * exception. The companion object exposes one ready instance that callers can pass wherever a
 * function from View to the binding is expected. The root itself must be an
 * EventSwipeRefreshLayout.
 */
package app.profile

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout
import nu.veldezo.event_core.databinding.FragmentProfileEventBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import views.ViewFinder

/**
 * Function reference to [FragmentProfileEventBinding.bind]. Looks up every required child view and fails with the
 * resource name of the first one that is missing.
 */
class EventProfileBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, FragmentProfileEventBinding> {

    override fun invoke(p1: View): FragmentProfileEventBinding {
        // Holds the ID of the lookup in progress. It is set before each lookup, so when a lookup
        // yields null it already names the failing child. Example: if child 2131362001 is absent,
        // the block exits with this value still 2131362001 and the message reports that resource.
        var missingId = 2131362000
        // Every return@lookup leaves only this block and falls through to the throw below. Because
        // run is inline, returning the finished binding at its end leaves invoke itself, which is
        // the only way to get a result.
        run lookup@{
            // A child that exists but has another type makes the cast throw ClassCastException
            // rather than the missing view exception.
            val frameLayout = ViewFinder.findChildViewById(missingId, p1) as FrameLayout? ?: return@lookup
            missingId = 2131362001
            val textView = ViewFinder.findChildViewById(missingId, p1) as TextView? ?: return@lookup
            missingId = 2131362002
            val recyclerView = ViewFinder.findChildViewById(missingId, p1) as RecyclerView? ?: return@lookup
            missingId = 2131362036
            val appBarLayout = ViewFinder.findChildViewById(missingId, p1) as AppBarLayout? ?: return@lookup
            missingId = 2131362040
            val imageView = ViewFinder.findChildViewById(missingId, p1) as ImageView? ?: return@lookup
            missingId = 2131362058
            val secondImageView = ViewFinder.findChildViewById(missingId, p1) as ImageView? ?: return@lookup
            missingId = 2131362059
            val cardView = ViewFinder.findChildViewById(missingId, p1) as CardView? ?: return@lookup
            missingId = 2131362060
            val thirdImageView = ViewFinder.findChildViewById(missingId, p1) as ImageView? ?: return@lookup
            missingId = 2131362064
            // Fetched as a plain View with no cast, so only its presence is required.
            val view = ViewFinder.findChildViewById(missingId, p1) ?: return@lookup
            missingId = 2131362079
            val constraintLayout = ViewFinder.findChildViewById(missingId, p1) as ConstraintLayout? ?: return@lookup
            missingId = 2131362246
            val stateButton = ViewFinder.findChildViewById(missingId, p1) as EventProfileStateButton? ?: return@lookup
            missingId = 2131362268
            // Only checked for presence; the view is not kept or passed to the binding.
            ViewFinder.findChildViewById(missingId, p1) as CoordinatorLayout? ?: return@lookup
            missingId = 2131362362
            val secondView = ViewFinder.findChildViewById(missingId, p1) ?: return@lookup
            missingId = 2131362363
            val thirdView = ViewFinder.findChildViewById(missingId, p1) ?: return@lookup
            missingId = 2131362558
            val secondTextView = ViewFinder.findChildViewById(missingId, p1) as TextView? ?: return@lookup
            missingId = 2131362559
            val linearLayout = ViewFinder.findChildViewById(missingId, p1) as LinearLayout? ?: return@lookup
            missingId = 2131362562
            val thirdTextView = ViewFinder.findChildViewById(missingId, p1) as TextView? ?: return@lookup
            missingId = 2131362563
            val secondLinearLayout = ViewFinder.findChildViewById(missingId, p1) as LinearLayout? ?: return@lookup
            missingId = 2131362644
            val fourthTextView = ViewFinder.findChildViewById(missingId, p1) as TextView? ?: return@lookup
            missingId = 2131362786
            val thirdLinearLayout = ViewFinder.findChildViewById(missingId, p1) as LinearLayout? ?: return@lookup
            missingId = 2131362847
            ViewFinder.findChildViewById(missingId, p1) as TextView? ?: return@lookup
            missingId = 2131363076
            val actionButton = ViewFinder.findChildViewById(missingId, p1) as EventActionButton? ?: return@lookup
            missingId = 2131363112
            ViewFinder.findChildViewById(missingId, p1) as TextView? ?: return@lookup
            missingId = 2131363113
            ViewFinder.findChildViewById(missingId, p1) as RecyclerView? ?: return@lookup
            missingId = 2131363229
            val fourthLinearLayout = ViewFinder.findChildViewById(missingId, p1) as LinearLayout? ?: return@lookup
            missingId = 2131363380
            val fifthTextView = ViewFinder.findChildViewById(missingId, p1) as TextView? ?: return@lookup
            missingId = 2131363385
            val fifthLinearLayout = ViewFinder.findChildViewById(missingId, p1) as LinearLayout? ?: return@lookup
            // The root is cast here, between lookups, so a root of another type fails with
            // ClassCastException only after all earlier children were found.
            val swipeRefreshLayout = p1 as EventSwipeRefreshLayout
            missingId = 2131363535
            ViewFinder.findChildViewById(missingId, p1) as CollapsingToolbarLayout? ?: return@lookup
            missingId = 2131363542
            ViewFinder.findChildViewById(missingId, p1) as Space? ?: return@lookup
            missingId = 2131363543
            val sixthLinearLayout = ViewFinder.findChildViewById(missingId, p1) as LinearLayout? ?: return@lookup
            missingId = 2131363544
            val sixthTextView = ViewFinder.findChildViewById(missingId, p1) as TextView? ?: return@lookup
            // The root appears twice in the arguments, as the first and the twenty-fifth value.
            // Children looked up only for presence are not passed.
            return FragmentProfileEventBinding(
                swipeRefreshLayout, frameLayout, textView, recyclerView,
                appBarLayout, imageView, secondImageView, cardView, thirdImageView,
                view, constraintLayout, stateButton, secondView, thirdView,
                secondTextView, linearLayout, thirdTextView, secondLinearLayout,
                fourthTextView, thirdLinearLayout, actionButton, fourthLinearLayout,
                fifthTextView, fifthLinearLayout, swipeRefreshLayout, sixthLinearLayout,
                sixthTextView
            )
        }
        // Resolved through the root's resources. Resources.getResourceName throws
        // Resources.NotFoundException for an ID those resources do not know, and that exception
        // would replace the message below.
        val resourceName = p1.resources.getResourceName(missingId)
        // Throwing instead of returning means no caller ever receives a partly filled binding.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        @JvmField
        val bindFunction = EventProfileBinder(
            1,
            FragmentProfileEventBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentProfileEventBinding;",
            0
        )
    }
}
