/*
 * Runs one of twelve actions for a click, chosen by item. The actions navigate, log an analytics
 * event and then navigate, request the last location, launch a job object through ud.y_2.A, go
 * through fragment.runGuarded, flip the showMarkers flag, show a dialog, or open the system
 * location settings.
 */
package app.tracking

import android.content.Context
import android.content.Intent
import android.view.View
import app.analytics.AnalyticsParams
import app.callbacks.ExploreAnalytics
import app.dispatch.AnalyticsEvent
import app.location.LocationPermissions
import app.ui.DialogBuilder
import com.google.android.gms.measurement.internal.L0_2
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** Click handler shared by the tracking map's buttons; [item] selects the action. */
class TrackingClickListener(
    val fragment: TrackingMapFragment,
    val item: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // When showMarkers holds null this value stands in, so the first toggle gives !false =
        // true.
        val fallback = false
        // The else branch repeats item 1 exactly, so any item outside 0..11 logs the following
        // click and navigates.
        when (item) {
            0 -> fragment.navController.o()
            1 -> {
                val analytics: ExploreAnalytics = fragment.trackingViewModel.analytics
                val params = AnalyticsParams(null, 3)
                val event = AnalyticsEvent("live_tracking_click_following", params)
                analytics.tracker.log(event)
                g0.f_2.s(2131361997, fragment.navController)
            }
            2 -> {
                // The selection is cleared before the permission check, so it is cleared even when
                // no location is requested.
                fragment.trackingViewModel.select(null)
                val context: Context = fragment.requireContext()
                val callback = TrackingMapCallback(fragment, 14)
                // Without the permission the click does nothing more.
                if (LocationPermissions.isGranted(context, false)) {
                    // Requests the last known location from the fused location client
                    val api: L0_2 = com.google.android.gms.internal.location.c_2.j
                    val client: g7.e_2 = com.google.android.gms.internal.location.c_2(context, api, g7.b_2.a, g7.d_2.c)
                    val builder = H6.f_2(2)
                    builder.c = true
                    builder.d = com.bumptech.glide.m_2.b
                    builder.b = 2414
                    // The request reads c and b back from the builder, so it carries the values
                    // assigned just above.
                    val features = builder.e as Array<f7.d_2>?
                    val autoResolve = builder.c
                    val methodKey = builder.b
                    // The result goes to A4.q_2 with 3, wrapping the callback built with 14.
                    client.c(0, h7.B_2(builder, features, autoResolve, methodKey)).a(A4.q_2(3, callback))
                }
            }
            3 -> fragment.runGuarded(true, TrackingMapToggleAction(fragment, false))
            4 -> {
                val viewModel = fragment.participantViewModel
                val callback = TrackingMapCallback(fragment, 16)
                ud.y_2.A(androidx.lifecycle.s0_2.m(viewModel), null, null, CallbackJob(viewModel, callback, null), 3)
            }
            5 -> {
                val viewModel = fragment.trackingViewModel
                val analytics: ExploreAnalytics = viewModel.analytics
                val params = AnalyticsParams(null, 3)
                val event = AnalyticsEvent("live_tracking_click_toggle_markers", params)
                analytics.tracker.log(event)
                val showMarkers = viewModel.showMarkers
                // A null value falls back to fallback before the negation.
                val shown = showMarkers.d() as Boolean?
                showMarkers.l(!(shown ?: fallback))
            }
            6 -> fragment.runGuarded(true, TrackingMapAction(fragment, 2))
            7 -> {
                val context: Context = fragment.requireContext()
                val dialog = DialogBuilder(context)
                dialog.title(2132018406)
                dialog.message(2132018405)
                dialog.negativeButton(2132017546)
                // Only the positive button carries an action, TrackingMapDialogAction with 3.
                dialog.positiveButton(2132017552, TrackingMapDialogAction(fragment, 3))
                dialog.show()
            }
            8 -> {
                val viewModel = fragment.participantViewModel
                val participant = viewModel.participant.d() as Participant?
                if (participant != null) {
                    ud.y_2.A(androidx.lifecycle.s0_2.m(viewModel), null, null, ParticipantJob(viewModel, participant, null), 3)
                }
            }
            9 -> fragment.runGuarded(true, TrackingMapAction(fragment, 3))
            10 -> {
                val viewModel = fragment.participantViewModel
                ud.y_2.A(androidx.lifecycle.s0_2.m(viewModel), null, null, ViewModelJob(viewModel, null), 3)
            }
            // This uses the standard settings action string, and startActivity throws
            // ActivityNotFoundException when no activity handles it.
            11 -> fragment.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
            else -> {
                val analytics: ExploreAnalytics = fragment.trackingViewModel.analytics
                val params = AnalyticsParams(null, 3)
                val event = AnalyticsEvent("live_tracking_click_following", params)
                analytics.tracker.log(event)
                g0.f_2.s(2131361997, fragment.navController)
            }
        }
    }
}
