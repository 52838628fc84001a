/*
 * When b() runs, it first records a GPS start-click analytics event and builds callbacks bound to
 * the fragment. It then reads the participant, race and timing loop from the fragment's view
 * model. If all three are present, it hands a GpsStartJob to ud.y_2.A together with the scope from
 * androidx.lifecycle.s0_2.m(viewModel); otherwise it does nothing further. The result is always
 * Unit.
 */
package app.tracking;

import app.analytics.AnalyticsParams;
import app.callbacks.ActionDispatcher;
import app.callbacks.ExploreAnalytics;
import app.dispatch.AnalyticsEvent;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.TimingLoop;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

public final class TrackingLocationTask implements lc.a_2 {
    public final TrackingMapFragment fragment;
    public final boolean followParticipant;

    public TrackingLocationTask(TrackingMapFragment trackingMapFragment, boolean followParticipant) {
        this.fragment = trackingMapFragment;
        this.followParticipant = followParticipant;
    }

    @Override
    public final Object b() {
        KProperty[] delegatedProperties = TrackingMapFragment.delegatedProperties;
        TrackingMapFragment fragment = this.fragment;
        GpsTrackingViewModel viewModel = fragment.getMapViewModel();
        // The references to the fragment's showRestartRaceDialog and removeLocationUpdates methods
        // are built on every call, whether or not a job is started.
        ActionDispatcher showRestartRaceDialog = new ActionDispatcher(0, fragment, TrackingMapFragment.class, "showRestartRaceDialog", "showRestartRaceDialog()V", 0, 16);
        ActionDispatcher removeLocationUpdates = new ActionDispatcher(0, fragment, TrackingMapFragment.class, "removeLocationUpdates", "removeLocationUpdates()V", 0, 17);
        TrackingMapFragmentHandler handler = new TrackingMapFragmentHandler(fragment, 15);
        ExploreAnalytics analytics = viewModel.getExploreAnalytics();
        analytics.getClass();
        // The event is tracked before any null check, so it is recorded even when no job is
        // started.
        AnalyticsEvent event = new AnalyticsEvent("live_tracking_click_gps_start", new AnalyticsParams(null, 3));
        analytics.getSender().track(event);
        // Tracking only starts once the participant, its race and a timing loop are known.
        Participant participant = (Participant) viewModel.getParticipantLive().getValue();
        if (participant != null) {
            Race race = (Race) viewModel.getRaceLive().getValue();
            if (race != null) {
                TimingLoop loop = (TimingLoop) Zb.q_2.j0(race.getTimingLoops());
                if (loop != null) {
                    v2.a_2 scope = androidx.lifecycle.s0_2.m(viewModel);
                    // followParticipant from the constructor is passed straight through to the
                    // job.
                    GpsStartJob job = new GpsStartJob(viewModel, participant, race, loop, removeLocationUpdates, this.followParticipant, showRestartRaceDialog, handler, null);
                    ud.y_2.A(scope, null, null, job, 3);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
