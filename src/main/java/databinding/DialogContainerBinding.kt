package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * The custom content area of the app's alert dialogs: a frame the caller fills with its own view.
 * [content] is typed as a plain object, as in the other merged bindings.
 */
class DialogContainerBinding(private val frame: FrameLayout) : ViewBinding {
    @JvmField val content: Any = frame

    override val root: View get() = frame
}
