/*
 * Navigation action from the events list to the timeline that carries one event id: b() gives the
 * action id and a() the argument bundle. Equality and hashing use only eventId, so two instances
 * for the same event are interchangeable.
 */
package app.events.list;

import android.os.Bundle;

import app.dispatch.StringBuilderFactory;

import nu.veldezo.event_core.R;

import y2.D_2;

public final class EventsToTimelineDirections implements D_2 {
    public final long eventId;

    public EventsToTimelineDirections(long eventId) {
        this.eventId = eventId;
    }

    @Override
    public final int b() {
        return R.id.action_eventsListFragment_to_timeline;
    }

    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        // Stored under "event_id", and whatever reads the bundle must use this exact key.
        bundle.putLong("event_id", this.eventId);
        return bundle;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof EventsToTimelineDirections) && this.eventId == ((EventsToTimelineDirections) other).eventId;
    }

    public final int hashCode() {
        return Long.hashCode(this.eventId);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ActionEventsListFragmentToTimeline(eventId=");
        return StringBuilderFactory.appendAndBuild(this.eventId, ")", builder);
    }
}
