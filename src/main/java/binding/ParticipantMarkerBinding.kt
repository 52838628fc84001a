/*
 * Builds the live map's participant marker by inflating its layout and looking up the label and
 * status icon by id.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import nu.veldezo.event_core.R

/** The live map's participant marker: the label and the status icon. */
class ParticipantMarkerBinding(val root: View, val label: TextView, val statusIcon: ImageView) {
    companion object {
        fun inflate(inflater: LayoutInflater): ParticipantMarkerBinding {
            // With no parent, the root comes back unattached and its XML layout params are
            // dropped.
            val root = inflater.inflate(R.layout.participant_marker, null, false)
            // A layout missing either id yields null, which the non-null parameters reject with an
            // exception.
            return ParticipantMarkerBinding(root, root.findViewById(R.id.label), root.findViewById(R.id.status_icon))
        }
    }
}
