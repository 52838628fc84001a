/*
 * Coroutine body that picks what the GpsTrackingViewModel runs next from the current
 * TrackingFilterState. invoke builds a fresh copy through create and runs invokeSuspend once with
 * Unit. invokeSuspend branches on the state's type: it either hands a CountdownTicker or a
 * ParticipantTicker to ud.y_2.A in the view model's scope and stores the returned job with
 * setLocationJob, or it posts a Finished value to the manual trigger. Nothing here suspends, so
 * the result is always Unit.
 */
package app.tracking;

import java.time.ZonedDateTime;

import androidx.lifecycle.s0_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import nu.veldezo.event_core.data.model.Participant;

public final class TrackingStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrackingFilterState $currentStatus;
    public final GpsTrackingViewModel this$0;

    public TrackingStateCollector(TrackingFilterState trackingFilterState, GpsTrackingViewModel gpsTrackingViewModel, Continuation continuation) {
        super(2, continuation);
        this.$currentStatus = trackingFilterState;
        this.this$0 = gpsTrackingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call yields a new instance bound to the given continuation, with the same state and
        // view model.
        return new TrackingStateCollector(this.$currentStatus, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TrackingStateCollector collector = (TrackingStateCollector) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, before any branch runs.
        kotlin.ResultKt.throwOnFailure(obj);
        TrackingFilterState trackingFilterState = this.$currentStatus;
        // Only this branch uses the race, taking its start time for the CountdownTicker.
        if (trackingFilterState instanceof InitialStatus) {
            ZonedDateTime zonedDateTime = ((InitialStatus) trackingFilterState).getRace().getStartTime();
            GpsTrackingViewModel gpsTrackingViewModel = this.this$0;
            gpsTrackingViewModel.getClass();
            gpsTrackingViewModel.setLocationJob(ud.y_2.A(s0_2.m(gpsTrackingViewModel), null, null, new CountdownTicker(zonedDateTime, gpsTrackingViewModel, null), 3));
        } else if (trackingFilterState instanceof StartedState) {
            final StartedState startedState = (StartedState) trackingFilterState;
            GpsTrackingViewModel gpsTrackingViewModel2 = this.this$0;
            final Participant participant = startedState.getParticipant();
            gpsTrackingViewModel2.getClass();
            gpsTrackingViewModel2.setLocationJob(ud.y_2.A(s0_2.m(gpsTrackingViewModel2), null, null, new ParticipantTicker(gpsTrackingViewModel2, participant, null), 3));
        } else if (trackingFilterState instanceof PausedState) {
            final PausedState pausedState = (PausedState) trackingFilterState;
            GpsTrackingViewModel gpsTrackingViewModel3 = this.this$0;
            final Participant participant2 = pausedState.getParticipant();
            gpsTrackingViewModel3.getClass();
            gpsTrackingViewModel3.setLocationJob(ud.y_2.A(s0_2.m(gpsTrackingViewModel3), null, null, new ParticipantTicker(gpsTrackingViewModel3, participant2, null), 3));
        } else if (trackingFilterState instanceof FinishedStatus) {
            Participant finishedParticipant = ((FinishedStatus) trackingFilterState).getParticipant();
            this.this$0.getManualTrigger().setValue(new Finished(finishedParticipant.elapsedTime(), finishedParticipant.stats()));
        }
        return Unit.INSTANCE;
    }
}
