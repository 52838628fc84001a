// Stand-in for a shrunk accessibility command class that the shrinker merged from several
// commands; kind selects which one it is (17: the ViewPager2 "previous page" action).
package command

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewpager2.widget.ViewPager2
import app.core.TaggedHolder

class TaggedViewCommand(private val kind: Int, private val holder: TaggedHolder) : AccessibilityViewCommand {

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return when (kind) {
            17 -> {
                // The holder keeps the pager in its fourth slot. While user input is disabled the
                // page stays, but the command is still reported as handled.
                val pager = holder.fourth as ViewPager2
                if (pager.isUserInputEnabled) {
                    pager.setCurrentItem(pager.currentItem - 1, true)
                }
                true
            }
            else -> false
        }
    }
}
