package nu.veldezo.event_core.data.model

/** The split of a participant that a chart series shows (AthleteParticipantData's splitData). */
class SplitX
