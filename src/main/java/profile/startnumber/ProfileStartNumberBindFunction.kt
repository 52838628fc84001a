/*
 * Builds the typed binding of the start-number bottom sheet from its inflated root view. One
 * shared stateless instance, BINDING_FUNCTION, can be passed wherever a View-to-binding function
 * is expected. invoke resolves the required children by resource id in a fixed nested order and
 * stops at the first lookup that comes back null. It either returns a binding that holds the root
 * and the found children, or throws and names the missing view.
 */
package profile.startnumber

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.github.lzyzsd.circleprogress.DonutProgress
import databinding.FragmentProfileStartNumberBottomSheetBinding
import databinding.StartNumberLayoutBinding
import nu.veldezo.event_core.components.EventButton

class ProfileStartNumberBindFunction : (View) -> FragmentProfileStartNumberBottomSheetBinding {

    companion object {
        val BINDING_FUNCTION = ProfileStartNumberBindFunction()
    }

    /**
     * p1 must be the sheet's root view. It is cast to NestedScrollView for the binding's root
     * field, so the layout's root element has to be of that type.
     */
    override fun invoke(p1: View): FragmentProfileStartNumberBottomSheetBinding {
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = 2131362245
        val submitButton = B4.i_2.p(2131362245, p1) as EventButton?
        if (submitButton != null) {
            missingId = 2131362255
            val frameLayout = B4.i_2.p(2131362255, p1) as FrameLayout?
            if (frameLayout != null) {
                missingId = 2131362257
                val constraintLayout = B4.i_2.p(2131362257, p1) as ConstraintLayout?
                if (constraintLayout != null) {
                    missingId = 2131362352
                    val secondaryButton = B4.i_2.p(2131362352, p1) as EventButton?
                    if (secondaryButton != null) {
                        missingId = 2131362685
                        val imageView = B4.i_2.p(2131362685, p1) as ImageView?
                        if (imageView != null) {
                            missingId = 2131362688
                            // The CardView is only checked for presence. It is not kept or passed
                            // to the binding.
                            if ((B4.i_2.p(2131362688, p1) as CardView?) != null) {
                                missingId = 2131362731
                                val cardText = B4.i_2.p(2131362731, p1) as TextView?
                                if (cardText != null) {
                                    missingId = 2131362774
                                    val progressBar = B4.i_2.p(2131362774, p1) as ProgressBar?
                                    if (progressBar != null) {
                                        missingId = 2131362878
                                        val detailText = B4.i_2.p(2131362878, p1) as TextView?
                                        if (detailText != null) {
                                            missingId = 2131363048
                                            // Like the CardView, the DonutProgress only has to
                                            // exist; the binding does not hold it.
                                            if ((B4.i_2.p(2131363048, p1) as DonutProgress?) != null) {
                                                missingId = 2131363385
                                                val startNumberView = B4.i_2.p(2131363385, p1) as View?
                                                if (startNumberView != null) {
                                                    // The included start-number layout gets its own
                                                    // binding, built from the found child and nested
                                                    // into this one, so statusText, statusIcon and
                                                    // editText are reached through startNumberLayout.
                                                    val startNumberLayout = StartNumberLayoutBinding.bind(startNumberView)
                                                    missingId = 2131363517
                                                    val titleText = B4.i_2.p(2131363517, p1) as TextView?
                                                    if (titleText != null) {
                                                        // This is reached only when all twelve lookups
                                                        // returned non-null. The binding keeps the root plus
                                                        // ten children, one of them the nested include
                                                        // binding.
                                                        return FragmentProfileStartNumberBottomSheetBinding(
                                                            p1 as NestedScrollView, submitButton, frameLayout,
                                                            constraintLayout, secondaryButton, imageView, cardText,
                                                            progressBar, detailText, startNumberLayout, titleText
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The nested ifs fall through to here after any null lookup. For example, if the progress
        // bar lookup fails, missingId still holds the id assigned just before it, and that id's
        // resource name goes into the message.
        val resourceName = p1.resources.getResourceName(missingId)
        // Fails the whole bind, so a partly built binding is never returned.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
