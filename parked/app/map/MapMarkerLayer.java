package app.map;

import route.RouteUtils;

import collections.ArrayUtils;
import collections.ListUtils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Property;
import android.view.animation.LinearInterpolator;

import app.coroutine2.LoopMarkerHolder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.l_2;

import filter.FilterMapController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import block.DrawBlock;

import mapdelegate.ShapeDelegateProxy;

import nu.veldezo.event_core.data.model.LivePassing;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.TimingLoop;
import nu.veldezo.event_core.data.model.TimingLoopType;
import nu.veldezo.event_core.util.LocationUtils$Direction;

public final class MapMarkerLayer {
    public Long latestLoopId;
    public FilterMapController selectedLoop;
    public final Property positionProperty = Property.of(Marker.class, LatLng.class, "position");
    public final LatLngEvaluator evaluator = new LatLngEvaluator();
    public final LinkedHashMap loopMarkers = new LinkedHashMap();
    public final LinkedHashMap markers = new LinkedHashMap();
    public final LinkedHashMap extraMarkers = new LinkedHashMap();
    public final ArrayList passings = new ArrayList();
    public final ArrayList loops = new ArrayList();
    public final LinkedHashMap animators = new LinkedHashMap();
    /**
     * Kind 0 only returns Unit, so state notifications do nothing until another supplier is
     * assigned.
     */
    public DrawBlock stateSupplier = new SwitchSupplier(0);

    /**
     * Returns the loop after the one the passing was recorded at, clamped to the last loop.
     * Example: with loops [A, B, C], a passing at B gives min(2, 2) = C, and a passing at C gives
     * min(3, 2) = C. A loop that is not in the list leaves index at -1, so the first loop is
     * returned. An empty list returns null.
     */
    public static TimingLoop findLoop(ArrayList loops, LivePassing passing) {
        if (loops.isEmpty()) {
            return null;
        }
        Iterator it = loops.iterator();
        int index = 0;
        while (true) {
            if (it.hasNext()) {
                if (((TimingLoop) it.next()).id == passing.timingLoop.id) {
                    break;
                }
                index++;
            } else {
                index = -1;
                break;
            }
        }
        int min = Math.min(index + 1, ArrayUtils.lastIndex(loops));
        return (TimingLoop) loops.get(min);
    }

    public final void moveMarker(MarkerAnimationData data) {
        LivePassing livePassing = data.passing;
        Participant participant = livePassing.participant;
        TimingLoop timingLoop = (TimingLoop) ListUtils.last(this.loops);
        Integer num = timingLoop.routeIndex;
        ArrayList arrayList = this.passings;
        // If the final loop has no route index, the last index of passings marks the end of the
        // route.
        int lastPointIndex = num != null ? num.intValue() : ArrayUtils.lastIndex(arrayList);
        long participantId = participant.id;
        LinkedHashMap linkedHashMap = this.animators;
        // Any running animation for this participant is stopped. Listeners are removed before
        // cancel, so the stale animator delivers no cancel or end callbacks.
        ValueAnimator valueAnimator = (ValueAnimator) linkedHashMap.get(participantId);
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
        }
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
        }
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        int pointIndex = data.pointIndex;
        boolean finished = data.isFinished;
        if (!finished) {
            TimingLoop nextLoop = data.nextLoop;
            // A missing next loop or route index counts as Integer.MAX_VALUE, so the
            // reached-next-loop check can never pass.
            Object obj = Integer.MAX_VALUE;
            if (nextLoop != null) {
                Integer num2 = nextLoop.routeIndex;
                if (num2 != null) {
                    obj = num2;
                }
            }
            if (pointIndex >= ((Number) obj).intValue()) {
                TimingLoop passedLoop = livePassing.timingLoop;
                // Reaching the next loop notifies stateSupplier unless the recorded passing was at
                // a finish loop. A finished participant always notifies.
                if (passedLoop.type != TimingLoopType.FINISH) {
                    this.stateSupplier.get();
                }
            }
        } else {
            this.stateSupplier.get();
        }
        // No new animation is started once finished or at or past the final route point. The old
        // animator has still been cancelled above.
        if (finished || pointIndex >= lastPointIndex) {
            return;
        }
        l_2 routeLine = data.routeLine;
        if (routeLine != null) {
            // The route line is rebuilt from the points behind pointIndex followed by the points
            // ahead of it. A RemoteException from the proxy is rethrown unchecked.
            List backward = RouteUtils.pointsTowards(pointIndex, arrayList, LocationUtils$Direction.BACKWARD);
            List forward = RouteUtils.pointsTowards(pointIndex, arrayList, LocationUtils$Direction.FORWARD);
            ArrayList arrayList2 = new ArrayList();
            arrayList2.addAll(backward);
            arrayList2.addAll(forward);
            try {
                com.google.android.gms.internal.location.a_2 proxy = (ShapeDelegateProxy) routeLine.a;
                Parcel parcel = proxy.O();
                parcel.writeTypedList(arrayList2);
                proxy.S(parcel, 3);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        LatLng[] latLngArr = {data.from, data.to};
        // Moves the marker linearly from from to to.
        ObjectAnimator animator = ObjectAnimator.ofObject(data.marker, this.positionProperty, this.evaluator, latLngArr);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration((long) data.duration);
        // Starts partway through. For example, a duration of 10000 with fraction 0.4 begins 4000
        // ms in.
        animator.setCurrentFraction(data.fraction);
        animator.addUpdateListener(new MarkerAnimationUpdateListener(this, participantId));
        animator.addListener(new MarkerAnimationListener(this, data));
        // Stored under the participant id so the next call can cancel it.
        linkedHashMap.put(participantId, animator);
        animator.start();
    }

    /**
     * Clears all layer state. Animators lose their listeners before cancel, so no callback runs
     * against the cleared maps.
     */
    public final void reset() {
        this.selectedLoop = null;
        this.passings.clear();
        this.loops.clear();
        LinkedHashMap linkedHashMap = this.animators;
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            ValueAnimator valueAnimator = (ValueAnimator) entry.getValue();
            if (valueAnimator != null) {
                valueAnimator.removeAllUpdateListeners();
            }
            if (valueAnimator != null) {
                valueAnimator.removeAllListeners();
            }
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
        }
        linkedHashMap.clear();
        LinkedHashMap linkedHashMap2 = this.loopMarkers;
        Iterator it = linkedHashMap2.entrySet().iterator();
        while (it.hasNext()) {
            ((LoopMarkerHolder) ((Map.Entry) it.next()).getValue()).bind(null);
        }
        linkedHashMap2.clear();
        LinkedHashMap linkedHashMap3 = this.markers;
        Iterator it2 = linkedHashMap3.entrySet().iterator();
        while (it2.hasNext()) {
            ((Marker) ((Map.Entry) it2.next()).getValue()).remove();
        }
        linkedHashMap3.clear();
        LinkedHashMap linkedHashMap4 = this.extraMarkers;
        Iterator it3 = linkedHashMap4.entrySet().iterator();
        while (it3.hasNext()) {
            // extraMarkers holds route lines, not Marker objects, and each is removed through its
            // shape proxy.
            l_2 line = (l_2) ((Map.Entry) it3.next()).getValue();
            try {
                com.google.android.gms.internal.location.a_2 proxy = (ShapeDelegateProxy) line.a;
                proxy.S(proxy.O(), 1);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        linkedHashMap4.clear();
    }
}
