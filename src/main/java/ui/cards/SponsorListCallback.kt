/*
 * One function object serves two roles, chosen by type. With 0, it handles a sponsor click: it
 * tracks an analytics event with the sponsor's id and name, then opens the sponsor's URL from the
 * fragment. With any other value, it receives the loaded category list, hands it to the fragment's
 * adapter and hides the loader.
 */
package ui.cards

import android.view.View
import app.analytics.AnalyticsParams
import app.dispatch.AnalyticsEvent
import links.UrlLauncher
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment

class SponsorListCallback(
    val fragment: SponsorListBottomSheetFragment,
    val type: Int,
) : (Any?) -> Any? {

    override fun invoke(event: Any?): Any? {
        when (type) {
            0 -> {
                val sponsor = event as Sponsor
                val analytics = fragment.viewModel.analytics
                analytics.sender.track(
                    AnalyticsEvent("partners_click_sponsor", AnalyticsParams(sponsor.id, sponsor.name))
                )

                UrlLauncher.openUrl(
                    fragment,
                    sponsor.url,
                )
                return Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val categories = event as List<SponsorCategory>

                fragment.adapter.submitList(categories)

                // The loader is hidden only here, once categories have arrived.
                fragment.binding.loader.visibility = View.GONE
                return Unit
            }
        }
    }
}
