/*
 * Builds the event detail sheet's binding from a root view by taking each required child id in a
 * fixed order and passing the results to the binding constructor. The companion holds one
 * function-reference instance whose arity, owner, name and JVM signature describe
 * FragmentEventDetailBottomSheetBinding.bind(View). invoke records the current id before each
 * lookup, so the first null result leaves the run block with that id still set. The id is then
 * turned into a resource name for the thrown NullPointerException. Only when every lookup yields a
 * non-null value does it return the binding, with the root cast to FrameLayout.
 */
package app.event.detail

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import B4.i_2
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentEventDetailBottomSheetBinding

/**
 * Binds the event detail sheet layout to [FragmentEventDetailBottomSheetBinding].
 */
class EventDetailBindingFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags) {

    companion object {
        @JvmField
        val bindingFunction = EventDetailBindingFunction(
            1,
            FragmentEventDetailBottomSheetBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentEventDetailBottomSheetBinding;",
            0,
        )
    }

    /**
     * Precondition: view is the sheet's root and is a FrameLayout; otherwise the final cast throws
     * ClassCastException instead of the missing-view error.
     */
    operator fun invoke(view: View): FragmentEventDetailBottomSheetBinding {
        // Id of the view being looked up, reported when it is missing
        var id = 2131362105
        // The run block lets each failed lookup exit with return@run, skipping the constructor; a
        // full pass returns from invoke itself, so the code after the block runs only on failure.
        run {
            // The id is always assigned before its lookup, so the error names the first absent
            // view: if the lookup for 2131362296 returns null, id still holds 2131362296 when the
            // block is left.
            val view1 = i_2.p(2131362105, view) ?: return@run
            id = 2131362257
            // Some results are discarded; these views only have to be present and of the expected
            // type.
            i_2.p(2131362257, view) as ConstraintLayout? ?: return@run
            id = 2131362296
            // A safe cast to TextView? still throws ClassCastException when a non-null result has
            // another type, so a wrong type never reaches the missing-view message.
            val view2 = i_2.p(2131362296, view) as TextView? ?: return@run
            id = 2131362315
            val view3 = i_2.p(2131362315, view) as TextView? ?: return@run
            id = 2131362496
            val view4 = i_2.p(2131362496, view) as ImageView? ?: return@run
            id = 2131362534
            val view5 = i_2.p(2131362534, view) as ImageView? ?: return@run
            id = 2131362564
            val view6 = i_2.p(2131362564, view) ?: return@run
            id = 2131362565
            val view7 = i_2.p(2131362565, view) as TextView? ?: return@run
            id = 2131362566
            val view8 = i_2.p(2131362566, view) as RecyclerView? ?: return@run
            id = 2131362567
            val button = i_2.p(2131362567, view) as EventButton? ?: return@run
            id = 2131362568
            val view9 = i_2.p(2131362568, view) as ImageView? ?: return@run
            id = 2131362569
            val view10 = i_2.p(2131362569, view) as TextView? ?: return@run
            id = 2131362570
            val view11 = i_2.p(2131362570, view) as TextView? ?: return@run
            id = 2131362571
            i_2.p(2131362571, view) as Barrier? ?: return@run
            id = 2131362685
            val view12 = i_2.p(2131362685, view) as ImageView? ?: return@run
            id = 2131362778
            val view13 = i_2.p(2131362778, view) as TextView? ?: return@run
            id = 2131362784
            val view14 = i_2.p(2131362784, view) as ImageView? ?: return@run
            id = 2131362785
            i_2.p(2131362785, view) as Guideline? ?: return@run
            id = 2131362794
            i_2.p(2131362794, view) as CardView? ?: return@run
            id = 2131362795
            val view15 = i_2.p(2131362795, view) as FragmentContainerView? ?: return@run
            id = 2131362796
            i_2.p(2131362796, view) as TextView? ?: return@run
            id = 2131363083
            val view16 = i_2.p(2131363083, view) ?: return@run
            id = 2131363085
            val view17 = i_2.p(2131363085, view) as TextView? ?: return@run
            id = 2131363089
            val view18 = i_2.p(2131363089, view) as RecyclerView? ?: return@run
            id = 2131363110
            val view19 = i_2.p(2131363110, view) as TextView? ?: return@run
            id = 2131363121
            val layout = i_2.p(2131363121, view) as LinearLayout? ?: return@run
            id = 2131363123
            val view20 = i_2.p(2131363123, view) ?: return@run
            id = 2131363173
            i_2.p(2131363173, view) as NestedScrollView? ?: return@run
            id = 2131363258
            val view21 = i_2.p(2131363258, view) as ImageView? ?: return@run
            id = 2131363299
            val view22 = i_2.p(2131363299, view) as TextView? ?: return@run
            id = 2131363366
            val layout1 = i_2.p(2131363366, view) as ConstraintLayout? ?: return@run
            id = 2131363367
            val flow = i_2.p(2131363367, view) as Flow? ?: return@run
            id = 2131363517
            val view23 = i_2.p(2131363517, view) as TextView? ?: return@run
            id = 2131363538
            val view24 = i_2.p(2131363538, view) ?: return@run
            id = 2131363629
            val layout2 = i_2.p(2131363629, view) as LinearLayout? ?: return@run
            id = 2131363630
            val view25 = i_2.p(2131363630, view) ?: return@run
            // Argument order must match the binding constructor's parameter order; reordering can
            // put a view of the same type into the wrong slot without a compile error.
            return FragmentEventDetailBottomSheetBinding(
                view as FrameLayout, view1,
                view2, view3, view4, view5, view6,
                view7, view8, button, view9, view10,
                view11, view12, view13, view14, view15,
                view16, view17, view18, view19, layout,
                view20, view21, view22, layout1, flow,
                view23, view24, layout2, view25,
            )
        }
        // getResourceName turns the recorded numeric id into its resource name and throws
        // Resources.NotFoundException if no resource has that id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
