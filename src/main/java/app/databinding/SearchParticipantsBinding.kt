package app.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import binding.LayoutBinding

/** View binding of the participant search screen: the list of results. */
class SearchParticipantsBinding(
    val root: View,
    val participants: RecyclerView,
) : LayoutBinding
