// Stand-in for the shrunk ViewPager2 accessibility command that pages forward (the "next page"
// action of the page-aware accessibility provider).
package pager

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewpager2.widget.ViewPager2
import app.core.TaggedHolder

/** [holder] keeps the pager in its fourth slot. */
class PageForwardCommand(private val holder: TaggedHolder) : AccessibilityViewCommand {

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val pager = holder.fourth as ViewPager2
        // Like a swipe, the command does nothing while user input is disabled, but it is still
        // reported as handled.
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(pager.currentItem + 1, true)
        }
        return true
    }
}
