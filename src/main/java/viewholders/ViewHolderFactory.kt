package viewholders

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import I2.y0_2
import event.state.EventState
import paging.LoadMoreViewHolder

/** Holders that several paged lists share. */
object ViewHolderFactory {

    /**
     * The trailing row of a paged list while its next page loads: a spinner in the event's primary
     * colour, centred in a row as wide as [parent].
     */
    @JvmStatic
    fun createProgressHolder(parent: ViewGroup): y0_2 {
        val row = FrameLayout(parent.context)
        row.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val spinner = ProgressBar(parent.context)
        spinner.isIndeterminate = true
        spinner.indeterminateTintList = EventState.getPrimaryColorStateList()
        row.addView(spinner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return LoadMoreViewHolder(row)
    }
}
