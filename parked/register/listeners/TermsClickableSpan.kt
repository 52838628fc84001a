/*
 * Makes a stretch of text clickable, so a tap records an analytics event and opens the stored url
 * through the fragment. Type 0 records the privacy-policy event, and any other value records the
 * terms event.
 */
package register.listeners

import app.dispatch.AnalyticsEvent
import extensions.openUrl
import android.text.style.ClickableSpan
import android.view.View
import nu.veldezo.sportid.register.MaterialRegisterFragment

class TermsClickableSpan(
    private val fragment: MaterialRegisterFragment,
    private val url: String,
    private val type: Int
) : ClickableSpan() {
    override fun onClick(p0: View) {
        when (type) {
            0 -> {
                fragment.dateFormatter.value.track(AnalyticsEvent("registration_click_privacy_policy"))
                fragment.openUrl(url)
            }
            else -> {
                fragment.dateFormatter.value.track(AnalyticsEvent("registration_click_terms"))
                fragment.openUrl(url)
            }
        }
    }
}
