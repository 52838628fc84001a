/*
 * Coroutine body that passes one MarkerAnimationData value to the RaceDetailViewModel's marker
 * manager and completes with Unit.
 */
package app.tracking;

import app.map.MarkerAnimationData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TrackingStatusCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RaceDetailViewModel this$0;
    public final MarkerAnimationData $status;

    public TrackingStatusCollector(RaceDetailViewModel raceDetailViewModel, MarkerAnimationData markerAnimationData, Continuation continuation) {
        super(2, continuation);
        this.this$0 = raceDetailViewModel;
        this.$status = markerAnimationData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance with the same view model and data, bound to the given
        // continuation.
        return new TrackingStatusCollector(this.this$0, this.$status, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs once on the fresh instance with Unit as input, and Unit is returned
        // whatever invokeSuspend yields.
        TrackingStatusCollector collector = (TrackingStatusCollector) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // throwOnFailure has already rethrown any failed result, so update runs only after a
        // normal start.
        this.this$0.getMarkerManager().update(this.$status);
        return Unit.INSTANCE;
    }
}
