package actions

/** The notification action when the participant finished; the participant is looked up before anything shows. */
typealias FinishedItem = models.ParticipantFinished
