/*
 * Records a stop-click analytics event first. It then stops tracking through the state flow with
 * the given request while the owner shows its loading state.
 */
package app.tracking

import app.analytics.AnalyticsParams
import app.dispatch.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import app.feature.compose.MultiLambda

class StopGpsTrackingCoroutine(
    private val owner: GpsTrackingViewModel,
    private val request: MultiLambda,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.exploreAnalytics.sender.track(AnalyticsEvent("live_tracking_click_gps_stop", AnalyticsParams(null, 3)))
        owner.startLoading()
        owner.stateFlow.stopTracking(request)
        owner.stopLoading()
    }
}
