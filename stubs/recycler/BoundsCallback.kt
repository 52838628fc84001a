// Stand-in for the shrunk RecyclerView callback through which ViewBoundsCheck reads the layout's
// bounds (ViewBoundsCheck.Callback) under the name the code calls.
package recycler

import android.view.View

interface BoundsCallback {
    /** Start edge of the parent's content area (after its start padding). */
    fun getItemCount(): Int

    /** End edge of the parent's content area (before its end padding). */
    fun computeRemainingSpace(): Int

    /** The child at [i] in the parent's child list. */
    fun getChildAt(i: Int): View?

    /** Start edge of [view], its decoration and margin included. */
    fun getLeftWithMargin(view: View): Int

    /** End edge of [view], its decoration and margin included. */
    fun getRightWithMargin(view: View): Int
}
