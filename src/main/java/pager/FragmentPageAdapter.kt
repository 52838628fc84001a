package pager

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * A ViewPager2 adapter of fragment pages kept by [fragmentManager] and bound to [lifecycle]; the
 * subclass says how many pages there are ([getPageCount]) and makes each one.
 */
abstract class FragmentPageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /** The number of pages. */
    abstract fun getPageCount(): Int

    override fun getItemCount(): Int = getPageCount()
}
