/*
 * Keeps the live-map state for one race view and animates participant markers along the route. The
 * route's points sit in passings and its timing loops in loops. moveMarker reads both to limit how
 * far a marker may go, cancels any running animation for that participant, redraws an accuracy
 * line and starts a linear ObjectAnimator from one point to the next. Running animators, map
 * markers, loop marker holders and polylines are kept in maps keyed by id. reset cancels, unbinds
 * or removes all of them and empties every collection so the layer can be filled again.
 */
package app.map;

import route.RouteUtils;

import collections.ArrayUtils;
import collections.ListUtils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.animation.LinearInterpolator;

import app.coroutine2.LoopMarkerHolder;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import maps.FilterMapController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import block.DrawBlock;


import nu.veldezo.event_core.data.model.LivePassing;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.TimingLoop;
import nu.veldezo.event_core.data.model.TimingLoopType;
import nu.veldezo.event_core.util.LocationUtils;

public final class MapMarkerLayer {
    public Long latestLoopId;
    public FilterMapController selectedLoop;
    /**
     * Reflective handle on the Marker's position, looked up by name, so the ObjectAnimator can
     * call setPosition on each frame.
     */
    public final Property positionProperty = Property.of(Marker.class, LatLng.class, "position");
    public final LatLngEvaluator evaluator = new LatLngEvaluator();
    /**
     * Loop marker holders keyed by id; reset unbinds each one with null before clearing the map.
     */
    public final LinkedHashMap<Long, LoopMarkerHolder> loopMarkers = new LinkedHashMap<>();
    /**
     * Map markers keyed by id; reset removes each one from the map before clearing.
     */
    public final LinkedHashMap<Long, Marker> markers = new LinkedHashMap<>();
    /**
     * Polylines keyed by id, whatever the name says; reset removes each one from the map before
     * clearing.
     */
    public final LinkedHashMap<Long, Polyline> extraMarkers = new LinkedHashMap<>();
    /**
     * Route points indexed by route index. moveMarker uses its last index as the route end when
     * the last loop has none, and slices it for the accuracy line.
     */
    public final ArrayList<LatLng> passings = new ArrayList<>();
    public final ArrayList<TimingLoop> loops = new ArrayList<>();
    /**
     * At most one running animator per participant id; moveMarker cancels the previous one before
     * storing its replacement.
     */
    public final LinkedHashMap<Long, ValueAnimator> animators = new LinkedHashMap<>();
    /** livemap: the participant whose marker is selected, and each participant's highlight (RaceDetailViewModel.selectRace). */
    public Long selectedId;
    public final LinkedHashMap<Long, MarkerOverlay> overlays = new LinkedHashMap<>();
    /**
     * Called when a marker is waiting or has reached its next loop; the default kind 0 returns
     * Unit and does nothing else.
     */
    public DrawBlock stateSupplier = new SwitchSupplier(0);

    /**
     * Returns the loop after the one the passing was recorded at, clamped to the last loop, or
     * null when loops is empty. Example with three loops: a match at index 1 gives min(2, 2), the
     * third loop. A match at the last index 2 gives min(3, 2), the last loop again. No match sets
     * index to -1, giving min(0, 2), the first loop.
     */
    public static TimingLoop findLoop(ArrayList loops, LivePassing passing) {
        if (loops.isEmpty()) {
            return null;
        }
        Iterator it = loops.iterator();
        int index = 0;
        while (true) {
            if (it.hasNext()) {
                if (((TimingLoop) it.next()).getId() == passing.getTimingLoop().getId()) {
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

    /**
     * Restarts the animation of one participant's marker for the segment described by data. The
     * route end is the last loop's route index, or the last point index when that loop has none. A
     * marker that is waiting, or already at or past that end, gets no new animation.
     */
    public final void moveMarker(MarkerAnimationData data) {
        LivePassing livePassing = data.getPassing();
        Participant participant = livePassing.getParticipant();
        TimingLoop timingLoop = (TimingLoop) ListUtils.last(this.loops);
        Integer num = timingLoop.getRouteIndex();
        ArrayList arrayList = this.passings;
        int lastPointIndex = num != null ? num.intValue() : ArrayUtils.lastIndex(arrayList);
        long participantId = participant.getId();
        LinkedHashMap linkedHashMap = this.animators;
        ValueAnimator valueAnimator = (ValueAnimator) linkedHashMap.get(participantId);
        // Listeners are removed before cancel because cancelling fires the cancel and end
        // callbacks, which would otherwise reach the old animator's listeners.
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
        }
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
        }
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        int pointIndex = data.getFromIndex();
        boolean finished = data.isWaiting();
        if (!finished) {
            TimingLoop nextLoop = data.getNextLoop();
            // Without a next loop, or without a route index on it, the threshold is
            // Integer.MAX_VALUE, so the reached-next-loop check below can never pass.
            Object obj = Integer.MAX_VALUE;
            if (nextLoop != null) {
                Integer num2 = nextLoop.getRouteIndex();
                if (num2 != null) {
                    obj = num2;
                }
            }
            // The marker has reached or passed the next loop; the state supplier is called unless
            // the loop just passed is the finish.
            if (pointIndex >= ((Number) obj).intValue()) {
                TimingLoop passedLoop = livePassing.getTimingLoop();
                if (passedLoop.getType() != TimingLoopType.FINISH) {
                    this.stateSupplier.get();
                }
            }
        } else {
            this.stateSupplier.get();
        }
        // Example: with a route end of 40, a fromIndex of 40 or more stops here, after the
        // supplier calls above have already run.
        if (finished || pointIndex >= lastPointIndex) {
            return;
        }
        // The accuracy line is redrawn from the route points behind the start index, followed by
        // those ahead of it, in that order.
        Polyline routeLine = data.getAccuracyLine();
        if (routeLine != null) {
            List backward = RouteUtils.pointsTowards(pointIndex, arrayList, LocationUtils.Direction.BACKWARD);
            List forward = RouteUtils.pointsTowards(pointIndex, arrayList, LocationUtils.Direction.FORWARD);
            ArrayList arrayList2 = new ArrayList();
            arrayList2.addAll(backward);
            arrayList2.addAll(forward);
            routeLine.setPoints(arrayList2);
        }
        LatLng[] latLngArr = {data.getFrom(), data.getTo()};
        ObjectAnimator animator = ObjectAnimator.ofObject(data.getMarker(), this.positionProperty, this.evaluator, latLngArr);
        animator.setInterpolator(new LinearInterpolator());
        // Duration is the segment's time cast to long. The animation starts at data's fraction, so
        // a marker resumes mid-segment instead of jumping back to the from point.
        animator.setDuration((long) data.getTimeForSegment());
        animator.setCurrentFraction(data.getFraction());
        animator.addUpdateListener(new MarkerAnimationUpdateListener(this, participantId));
        animator.addListener(new MarkerAnimationListener(this, data));
        // Stored before start so that a later moveMarker or reset for the same participant can
        // find and cancel it.
        linkedHashMap.put(participantId, animator);
        animator.start();
    }

    /** livemap: moves the marker of [data]'s participant as its status says (moveMarker). */
    public final void update(MarkerAnimationData data) {
        moveMarker(data);
    }

    /**
     * Returns the layer to its empty state. Animators lose their listeners before cancel, so
     * cancelling triggers no callbacks while the maps are cleared. Loop holders are unbound with
     * null, markers and polylines are removed from the map, and each map is cleared after its
     * loop.
     */
    public final void reset() {
        this.selectedLoop = null;
        this.latestLoopId = null;
        this.selectedId = null;
        this.overlays.clear();
        this.passings.clear();
        this.loops.clear();
        LinkedHashMap linkedHashMap = this.animators;
        for (Map.Entry entry : (Set<Map.Entry>) (Set) linkedHashMap.entrySet()) {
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
            Polyline line = (Polyline) ((Map.Entry) it3.next()).getValue();
            line.remove();
        }
        linkedHashMap4.clear();
    }
}
