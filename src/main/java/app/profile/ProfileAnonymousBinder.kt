/*
 * Builds a FragmentProfileAnonymousBinding from a root view by looking up seven required child
 * views by resource id, one after another in a fixed order. Each lookup is nested in the previous
 * one, so the first missing view stops the search. The id variable always holds the id being
 * looked up, which lets the thrown NullPointerException name that view's resource. The TextView is
 * required but isn't passed to the binding. The shared instance carries function-reference
 * metadata naming the binding class's bind(View) method.
 */
package app.profile

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.view.ViewFinder
import com.rd.PageIndicatorView
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventActionTextButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentProfileAnonymousBinding

class ProfileAnonymousBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags) {

    operator fun invoke(p0: View): FragmentProfileAnonymousBinding {
        // id is advanced just before each lookup, so at the throw it holds the id of the first
        // view that was not found.
        var id = 2131362283
        val eventButton = ViewFinder.findChild(2131362283, p0) as EventButton?
        if (eventButton != null) {
            id = 2131362779
            val actionTextButton = ViewFinder.findChild(2131362779, p0) as EventActionTextButton?
            if (actionTextButton != null) {
                id = 2131362970
                val pager = ViewFinder.findChild(2131362970, p0) as ViewPager2?
                if (pager != null) {
                    id = 2131362971
                    val pageIndicator = ViewFinder.findChild(2131362971, p0) as PageIndicatorView?
                    if (pageIndicator != null) {
                        id = 2131363217
                        val actionButton = ViewFinder.findChild(2131363217, p0) as EventActionButton?
                        if (actionButton != null) {
                            id = 2131363446
                            // The TextView must exist, but it is checked only for presence and
                            // isn't stored.
                            if ((ViewFinder.findChild(2131363446, p0) as TextView?) != null) {
                                id = 2131363533
                                val container = ViewFinder.findChild(2131363533, p0) as LinearLayout?
                                if (container != null) {
                                    return FragmentProfileAnonymousBinding(
                                        p0 as ScrollView,
                                        eventButton,
                                        actionTextButton,
                                        pager,
                                        pageIndicator,
                                        actionButton,
                                        container,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message, and it
        // throws if the id doesn't resolve.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val instance = ProfileAnonymousBinder(
            1,
            FragmentProfileAnonymousBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentProfileAnonymousBinding;",
            0,
        )
    }
}
