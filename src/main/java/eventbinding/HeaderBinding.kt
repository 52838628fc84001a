package eventbinding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * The views of a section header row: its [title] and the [arrow] (or icon) beside it. [kind] tells
 * which header layout it was made for: 0 a notification list's header (no arrow of its own: the
 * slot holds its root), 1 the events overview's header, 2 a chat list's header.
 */
class HeaderBinding(
    @JvmField val root: ViewGroup,
    @JvmField val arrow: View,
    @JvmField val title: TextView,
    @JvmField val kind: Int,
)
