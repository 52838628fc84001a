/*
 * Holds the views of the Veldezo profile image page, found by id under the root through bind;
 * unlike the Material page, it carries a second text button.
 */
package nu.veldezo.sportid.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import binding.LayoutBinding
import nu.veldezo.sportid.R

/** View binding of fragment_veldezo_image, the profile image page in the Veldezo design. */
class FragmentVeldezoImageBinding(
    val root: View,
    val closeButton: View,
    val icon: ImageView,
    val imageContainer: View,
    val submitButton: Button,
    val progressIndicator: ProgressBar,
    val textButton: TextView,
    val secondaryTextButton: TextView,
) : LayoutBinding {
    /**
     * Lookups follow constructor order. closeButton and imageContainer are typed View, so any
     * widget fits them; a missing id fails with a NullPointerException.
     */
    companion object {
        @JvmStatic
        fun bind(view: View): FragmentVeldezoImageBinding = FragmentVeldezoImageBinding(
            view,
            view.findViewById(R.id.close_button),
            view.findViewById(R.id.icon),
            view.findViewById(R.id.image_container),
            view.findViewById(R.id.submit_button),
            view.findViewById(R.id.progress_indicator),
            view.findViewById(R.id.text_button),
            view.findViewById(R.id.secondary_text_button),
        )
    }
}
