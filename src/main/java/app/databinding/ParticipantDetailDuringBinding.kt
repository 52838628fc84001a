package app.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import binding.LayoutBinding

/** View binding of a participant's live detail page: its stat cards and the hotspots on the course. */
class ParticipantDetailDuringBinding(
    val root: View,
    val cards: RecyclerView,
    val hotspots: RecyclerView,
) : LayoutBinding
