package app.notice

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.GenericBinding

/** An icon-and-text notice shown inside [parent], with the views in [binding]. */
class LoadingDialog(val parent: ViewGroup, val binding: GenericBinding) {
    /** The notice's own view, inside [parent]. */
    val view: View
        get() = binding.root

    /** Set when the notice stays until it is removed, rather than going away by itself. */
    var persistent = false

    /** Lays the notice out again after its texts changed. */
    fun updateLayout() = view.requestLayout()

    /** accounts: writes [text] into the notice's title line. */
    fun setText(text: String) {
        (binding.label as TextView).text = text
    }

    /** accounts: shows the notice's icon, which stands for the running work. */
    fun showProgress() {
        binding.icon.visibility = View.VISIBLE
    }

    /** accounts: makes the notice visible in its parent. */
    fun show() {
        view.visibility = View.VISIBLE
    }

    /** Shows [subtitle] under the title, or hides the subtitle line when it is null. */
    fun setSubtitle(subtitle: String?) {
        val view = binding.subtitle as TextView
        view.text = subtitle
        view.visibility = if (subtitle == null) View.GONE else View.VISIBLE
    }
}
