/*
 * Reloads the participants data on pull-to-refresh and keeps the header clear of window insets by
 * copying the insets into its margins.
 */
package participants

import android.view.View
import android.view.ViewGroup
import b2.w0
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import swiperefresh.RefreshListener
import windowinsets.WindowInsetsListener

class ParticipantsRefreshListener(
    val match: FindParticipantsFragment,
) : RefreshListener, WindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        windowInsetsCompat: w0,
    ): w0 {
        // a, c and b go to the left, right and top margins; the bottom margin is left as it is,
        // and the same insets object is returned.
        val insets = windowInsetsCompat.a.f(7)
        val header = match.binding.header
        val layoutParams = header.getLayoutParams() as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = insets.a
        layoutParams.rightMargin = insets.c
        layoutParams.topMargin = insets.b
        header.setLayoutParams(layoutParams)
        return windowInsetsCompat
    }

    override fun onRefresh() {
        match.viewModel.reloadAll()
    }
}
