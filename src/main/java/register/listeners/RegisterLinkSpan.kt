/*
 * Click span for a link in the register screen's text that logs an analytics event and opens its
 * URL.
 */
package register.listeners

import app.dispatch.AnalyticsEvent
import app.media.handlers.DimensionUtils
import android.text.style.ClickableSpan
import android.view.View
import nu.veldezo.sportid.register.VeldezoRegisterFragment

class RegisterLinkSpan(
    private val fragment: VeldezoRegisterFragment,
    private val url: String,
    private val index: Int,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Index only picks the event name, 0 for the privacy policy and any other value for terms;
        // the page opened is always the url passed in.
        when (index) {
            0 -> {
                fragment.analytics.track(AnalyticsEvent("registration_click_privacy_policy"))
                DimensionUtils.openLink(fragment, url)
            }
            else -> {
                fragment.analytics.track(AnalyticsEvent("registration_click_terms"))
                DimensionUtils.openLink(fragment, url)
            }
        }
    }
}
