/*
 * Collects the seven event preset singletons into one list through ParticipantMapper.
 */
package app.event.ui;

import builders.ProfileSetupFragmentList;

import nu.veldezo.event_core.data.model.AllEventsPreset;
import nu.veldezo.event_core.data.model.OngoingPreset;
import nu.veldezo.event_core.data.model.PastPreset;
import nu.veldezo.event_core.data.model.ThisMonthPreset;
import nu.veldezo.event_core.data.model.ThisWeekPreset;
import nu.veldezo.event_core.data.model.TodayPreset;
import nu.veldezo.event_core.data.model.UpcomingPreset;

import app.util2.ParticipantMapper;

public final class ModelSerializers {

    /**
     * Creates a new builder on each call, adds AllEvents, Today, ThisMonth, Ongoing, Past,
     * ThisWeek and Upcoming in that order, then returns what ParticipantMapper.build makes of it;
     * the add order is the order handed to build.
     */
    public static ProfileSetupFragmentList buildSerializers() {
        ProfileSetupFragmentList builder = ParticipantMapper.newList();
        builder.add(AllEventsPreset.INSTANCE);
        builder.add(TodayPreset.INSTANCE);
        builder.add(ThisMonthPreset.INSTANCE);
        builder.add(OngoingPreset.INSTANCE);
        builder.add(PastPreset.INSTANCE);
        builder.add(ThisWeekPreset.INSTANCE);
        builder.add(UpcomingPreset.INSTANCE);
        return ParticipantMapper.build(builder);
    }
}
