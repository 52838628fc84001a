/*
 * Opens the popup menu passed in when a nationality or gender field is clicked, after logging an
 * index-specific analytics event and hiding the keyboard.
 */
package register.listeners

import app.dispatch.AnalyticsEvent
import app.media.handlers.DimensionUtils
import android.view.View
import android.widget.PopupMenu
import nu.veldezo.sportid.register.VeldezoRegisterFragment

class RegisterPopupClickListener(
    private val fragment: VeldezoRegisterFragment,
    private val menu: PopupMenu,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The branches differ only in the event name, so which list appears depends on the menu
        // given, not on index; v!! throws on a null view.
        when (index) {
            0 -> {
                fragment.analytics.track(AnalyticsEvent("registration_click_nationality"))
                DimensionUtils.hideKeyboard(fragment, v!!)
                menu.show()
            }
            else -> {
                fragment.analytics.track(AnalyticsEvent("registration_click_gender"))
                DimensionUtils.hideKeyboard(fragment, v!!)
                menu.show()
            }
        }
    }
}
