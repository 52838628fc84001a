package db

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The views of an inflated race list row (item_race_list), found once so the holder can bind a
 * race without searching the layout again: the race's image, its participants, its start time and
 * its status. [root] is the row's outermost view; [kind] tells which row layout the binding was
 * made for (16 is the race row).
 */
class LayoutBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val imageRace: ImageView,
    @JvmField val textParticipants: TextView,
    @JvmField val textRaceTime: TextView,
    @JvmField val textRaceStatus: TextView,
    @JvmField val kind: Int,
)
