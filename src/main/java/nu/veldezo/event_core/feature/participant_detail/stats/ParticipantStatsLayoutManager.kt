package nu.veldezo.event_core.feature.participant_detail.stats

import android.content.Context
import android.view.View
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * With columnCount 3, positions 0, 3 and 6 start rows; a columnCount of 0 makes the modulo throw.
 */
class ParticipantStatsLayoutManager(context: Context, val columnCount: Int) :
    FlexboxLayoutManager(context) {

    // Intercept the function to set up wrapped rows: every columnCount-th item starts a new row
    override fun getReorderedFlexItemAt(position: Int): View {
        val view = super.getReorderedFlexItemAt(position)
        (view.layoutParams as FlexboxLayoutManager.LayoutParams).isWrapBefore = position % columnCount == 0
        return view
    }

}
