package timeline

import nu.veldezo.event_core.data.model.Sponsor

/** Gets the sponsor whose row in a sponsor list was tapped. */
fun interface SponsorClickListener {
    fun onSponsorClick(sponsor: Sponsor)
}
