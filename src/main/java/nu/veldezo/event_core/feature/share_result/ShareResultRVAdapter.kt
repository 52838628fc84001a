package nu.veldezo.event_core.feature.share_result

/** The share result pages in pager order: the event overlay first, then the selfie, then the stats. */
class ShareResultRVAdapter {
    companion object {
        const val VIEW_TYPE_EVENT = 0
        const val VIEW_TYPE_SELFIE = 1
        const val VIEW_TYPE_STATS = 2
    }
}
