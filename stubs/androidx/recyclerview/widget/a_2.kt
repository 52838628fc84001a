// Stand-in for the shrunk RecyclerView layout manager under the name the code calls: the real
// RecyclerView.LayoutManager with its padding, width, child and decorated-edge accessors under the
// shrunk names.
package androidx.recyclerview.widget

import android.view.View

abstract class a_2 : RecyclerView.LayoutManager() {

    /** The left padding of the RecyclerView. */
    fun J(): Int = paddingLeft

    /** The right padding of the RecyclerView. */
    fun K(): Int = paddingRight

    /** The width of the RecyclerView. */
    val n: Int
        get() = width

    /** The attached child at [index], or null. */
    fun v(index: Int): View? = getChildAt(index)

    companion object {
        /** The left edge of [view] including its item decoration. */
        @JvmStatic
        fun B(view: View): Int = view.left - (view.layoutParams as RecyclerView.LayoutParams).mDecorInsets.left

        /** The right edge of [view] including its item decoration. */
        @JvmStatic
        fun E(view: View): Int = view.right + (view.layoutParams as RecyclerView.LayoutParams).mDecorInsets.right
    }
}
