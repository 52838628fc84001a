package db

import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat

/** View binding of `status_item_transition`: the transition time between two legs; [kind] is the binding's number. */
class StatusItemTransitionBinding(
    val kind: Int,
    val root: LinearLayoutCompat,
    val value: TextView,
)
