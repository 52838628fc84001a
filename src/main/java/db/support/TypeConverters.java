/*
 * Converts between strings and model values, with every method delegating to the single object
 * passed to the constructor. Plain classes go through its a(Class) lookup. Lists and maps first
 * build a parameterized type with J.f and then go through b(type, e_2.a, null). The to- methods
 * parse with a(str) and the from- methods write with f(value). Every method returns null for null
 * input without touching that object, and only features, sports and date-times can be written back
 * to strings.
 */
package db.support;

import Ba.c_2;
import Ba.e_2;

import models.ParsedObject;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.Map;

import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.EventCategoryCollection;
import nu.veldezo.event_core.data.model.EventSettings;
import nu.veldezo.event_core.data.model.LastPassing;
import nu.veldezo.event_core.data.model.ListShortcut;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.ParticipantEvent;
import nu.veldezo.event_core.data.model.ParticipantProfile;
import nu.veldezo.event_core.data.model.Positions;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.RaceState;
import nu.veldezo.event_core.data.model.RaceStats;
import nu.veldezo.event_core.data.model.Sport;
import nu.veldezo.event_core.data.model.SportSplits;
import nu.veldezo.event_core.data.model.TimingLoop;
import nu.veldezo.event_core.global.Feature;

import za.F_2;
import za.J;

public final class TypeConverters {
    /**
     * The only state held; every conversion method reads it, so one instance serves them all.
     */
    public final F_2 gson;

    public TypeConverters(F_2 moshi) {
        this.gson = moshi;
    }

    public final ParsedObject toParsedObject(String str) {
        return str != null ? (ParsedObject) this.gson.a(ParsedObject.class).a(str) : null;
    }

    public final List<Feature> toFeatureList(String str) {
        // The parameterized type is built before the null check, so it is created even when the
        // input is null and the method then returns null.
        c_2 type = J.f(List.class, Feature.class);
        // The cast to List is unchecked, and the element type depends only on the type built
        // above.
        return str != null ? (List) this.gson.b(type, e_2.a, null).a(str) : null;
    }

    public final String fromFeatureList(List<Feature> list) {
        c_2 type = J.f(List.class, Feature.class);
        // Uses the same type and lookup as toFeatureList, so a list written here can be read back
        // by it.
        return list != null ? this.gson.b(type, e_2.a, null).f(list) : null;
    }

    public final EventCategoryCollection toEventCategoryCollection(String str) {
        return str != null ? (EventCategoryCollection) this.gson.a(EventCategoryCollection.class).a(str) : null;
    }

    public final EventSettings toEventSettings(String str) {
        return str != null ? (EventSettings) this.gson.a(EventSettings.class).a(str) : null;
    }

    public final List<Event> toEventList(String str) {
        c_2 type = J.f(List.class, Event.class);
        return str != null ? (List) this.gson.b(type, e_2.a, null).a(str) : null;
    }

    public final LastPassing toLastPassing(String str) {
        return str != null ? (LastPassing) this.gson.a(LastPassing.class).a(str) : null;
    }

    public final ParticipantEvent toParticipantEvent(String str) {
        return str != null ? (ParticipantEvent) this.gson.a(ParticipantEvent.class).a(str) : null;
    }

    public final Participant toParticipant(String str) {
        return str != null ? (Participant) this.gson.a(Participant.class).a(str) : null;
    }

    public final ParticipantProfile toParticipantProfile(String str) {
        return str != null ? (ParticipantProfile) this.gson.a(ParticipantProfile.class).a(str) : null;
    }

    public final Positions toPositions(String str) {
        // Positions alone goes through an extra e() call on the looked-up object before a(str), so
        // its parsing differs in that step from the other single-class conversions.
        return str != null ? (Positions) this.gson.a(Positions.class).e().a(str) : null;
    }

    public final Race toRace(String str) {
        return str != null ? (Race) this.gson.a(Race.class).a(str) : null;
    }

    public final List<SportSplits> toSportSplitsList(String str) {
        c_2 type = J.f(List.class, SportSplits.class);
        return str != null ? (List) this.gson.b(type, e_2.a, null).a(str) : null;
    }

    public final List<Sport> toSportList(String str) {
        c_2 type = J.f(List.class, Sport.class);
        return str != null ? (List) this.gson.b(type, e_2.a, null).a(str) : null;
    }

    public final String fromSportList(List<Sport> list) {
        c_2 type = J.f(List.class, Sport.class);
        return list != null ? this.gson.b(type, e_2.a, null).f(list) : null;
    }

    public final List<ListShortcut> toListShortcutList(String str) {
        c_2 type = J.f(List.class, ListShortcut.class);
        return str != null ? (List) this.gson.b(type, e_2.a, null).a(str) : null;
    }

    public final Map<String, String> toStringMap(String str) {
        // Example: both key and value are String, so the input parses into a Map<String, String>.
        c_2 type = J.f(Map.class, String.class, String.class);
        return str != null ? (Map) this.gson.b(type, e_2.a, null).a(str) : null;
    }

    public final ZonedDateTime toZonedDateTime(String str) {
        return str != null ? (ZonedDateTime) this.gson.a(ZonedDateTime.class).a(str) : null;
    }

    public final String fromZonedDateTime(ZonedDateTime zonedDateTime) {
        // Writes with the same a(ZonedDateTime.class) lookup that toZonedDateTime parses with, so
        // the two methods form a matching pair.
        return zonedDateTime != null ? this.gson.a(ZonedDateTime.class).f(zonedDateTime) : null;
    }

    public final RaceStats toRaceStats(String str) {
        return str != null ? (RaceStats) this.gson.a(RaceStats.class).a(str) : null;
    }

    public final List<TimingLoop> toTimingLoopList(String str) {
        c_2 type = J.f(List.class, TimingLoop.class);
        return str != null ? (List) this.gson.b(type, e_2.a, null).a(str) : null;
    }

    /**
     * Static because it needs no parser. RaceState.valueOf throws IllegalArgumentException unless
     * the string matches a constant name exactly, case included, so a bad stored value makes the
     * read fail instead of returning null.
     */
    public static RaceState toRaceState(String str) {
        if (str != null) {
            return RaceState.valueOf(str);
        }
        return null;
    }
}
