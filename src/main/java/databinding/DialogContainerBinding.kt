package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/**
 * View binding of dialog_container: the body of the app's dialogs, whose [content] frame holds the
 * view a dialog shows below its title and message.
 */
class DialogContainerBinding(
    @JvmField val container: FrameLayout,
    @JvmField val content: View,
) : ViewBinding {
    override val root: View get() = container

    companion object {
        /** Inflates dialog_container with [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogContainerBinding {
            val root = inflater.inflate(R.layout.dialog_container, null, false) as FrameLayout
            val content = root.findViewById<View>(R.id.content)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.content))
            return DialogContainerBinding(root, content)
        }
    }
}
