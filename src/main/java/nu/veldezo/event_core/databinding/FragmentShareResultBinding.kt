/*
 * Holds the views of an inflated fragment_share_result so a screen can reach its pager, page
 * buttons, hashtag Compose view, share button and back button as fields. The root is kept as a
 * plain View, so any layout type fits.
 */
package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.ImageButton
import androidx.compose.ui.platform.ComposeView
import androidx.viewpager2.widget.ViewPager2
import binding.LayoutBinding
import com.google.android.material.button.MaterialButton
import nu.veldezo.event_core.R

/** View binding of fragment_share_result: the pages, the page buttons, the hashtags and the share and back buttons. */
class FragmentShareResultBinding(
    val root: View,
    val content: View,
    val viewPager: ViewPager2,
    val statsButton: MaterialButton,
    val eventButton: MaterialButton,
    val selfieButton: MaterialButton,
    val hashtagSelector: ComposeView,
    val shareButton: MaterialButton,
    val backButton: ImageButton,
) : LayoutBinding {
    companion object {
        /**
         * bind looks up each id once under the given view and checks none of the results, so a
         * missing id gives no error that names it.
         */
        @JvmStatic
        fun bind(view: View) = FragmentShareResultBinding(
            view, view.findViewById(R.id.content), view.findViewById(R.id.viewPager),
            view.findViewById(R.id.statsButton), view.findViewById(R.id.eventButton),
            view.findViewById(R.id.selfieButton), view.findViewById(R.id.hashtagSelector),
            view.findViewById(R.id.shareButton), view.findViewById(R.id.backButton),
        )
    }
}
