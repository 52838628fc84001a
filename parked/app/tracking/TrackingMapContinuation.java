/*
 * Continuation passed to TrackingMapFragment.setupMap, holding the fragment plus the slots L$0,
 * result and label.
 */
package app.tracking;

import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

public final class TrackingMapContinuation extends ec.c_2 {
    public Object L$0;
    public Object result;
    public int label;
    public final TrackingMapFragment this$0;

    public TrackingMapContinuation(TrackingMapFragment trackingMapFragment, ec.c_2 completion) {
        super(completion);
        this.this$0 = trackingMapFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the other bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return TrackingMapFragment.setupMap(this.this$0, this);
    }
}
