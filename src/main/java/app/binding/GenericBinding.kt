package app.binding

import android.view.View
import android.widget.FrameLayout

/**
 * The views of an icon-and-text row bound from its layout: a leading icon, a trailing icon, a title
 * and a subtitle under a [FrameLayout] root. [layoutKind] tells which layout the views came from.
 */
class GenericBinding(
    val root: FrameLayout,
    val icon: View,
    val trailingIcon: View,
    val title: View,
    val subtitle: View,
    val layoutKind: Int,
) {
    /** The text line a loading notice writes its label into: the title line. */
    val label: View
        get() = title
}
