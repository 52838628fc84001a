package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import app.ixlavia.IxlaViaDialogBinder
import binding.LayoutBinding
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton

/**
 * View binding of fragment_ixla_via_dialog, the race finish dialog: the close button, the primary
 * (action) button, the result card, its texts and the secondary button.
 */
class FragmentIxlaViaDialogBinding(
    val root: ScrollView,
    val closeButton: EventButton,
    val primaryButton: EventActionButton,
    val resultCard: FrameLayout,
    val message: TextView,
    val raceName: TextView,
    val title: TextView,
    val secondaryButton: EventButton,
) : LayoutBinding {

    companion object {
        /** Binds the views of an inflated fragment_ixla_via_dialog; throws if one is missing. */
        @JvmStatic
        fun bind(view: View): FragmentIxlaViaDialogBinding = IxlaViaDialogBinder.BIND_FACTORY(view)
    }
}
