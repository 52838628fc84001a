package app.event.ui;

import collections.ProfileSetupFragmentList;

import nu.veldezo.event_core.data.model.AllEventsPreset;
import nu.veldezo.event_core.data.model.OngoingPreset;
import nu.veldezo.event_core.data.model.PastPreset;
import nu.veldezo.event_core.data.model.ThisMonthPreset;
import nu.veldezo.event_core.data.model.ThisWeekPreset;
import nu.veldezo.event_core.data.model.TodayPreset;
import nu.veldezo.event_core.data.model.UpcomingPreset;

import builders.ParticipantMapper;

public final class ModelSerializers {

    /**
     * Adds all seven presets to the builder from ParticipantMapper.create, then seals it. Every
     * add must come before seal.
     */
    public static ProfileSetupFragmentList buildSerializers() {
        ProfileSetupFragmentList builder = ParticipantMapper.create();
        builder.add(AllEventsPreset.ALL_EVENTS);
        builder.add(TodayPreset.TODAY);
        builder.add(ThisMonthPreset.THIS_MONTH);
        builder.add(OngoingPreset.ONGOING);
        builder.add(PastPreset.PAST);
        builder.add(ThisWeekPreset.THIS_WEEK);
        builder.add(UpcomingPreset.UPCOMING);
        // A new preset needs another add call placed before this seal.
        return ParticipantMapper.seal(builder);
    }
}
