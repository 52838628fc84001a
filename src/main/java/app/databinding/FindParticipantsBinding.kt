package app.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import binding.LayoutBinding

/** View binding of the find-participants screen: the participant list and the list of tabs above it. */
class FindParticipantsBinding(
    val root: View,
    val participants: RecyclerView,
    val tabs: RecyclerView,
) : LayoutBinding
