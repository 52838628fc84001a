package app.notice

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.GenericBinding

/** An icon-and-text notice shown inside [parent], with the views in [binding]. */
class LoadingDialog(val parent: ViewGroup, val binding: GenericBinding) {
    /** Shows [subtitle] under the title, or hides the subtitle line when it is null. */
    fun setSubtitle(subtitle: String?) {
        val view = binding.subtitle as TextView
        view.text = subtitle
        view.visibility = if (subtitle == null) View.GONE else View.VISIBLE
    }
}
