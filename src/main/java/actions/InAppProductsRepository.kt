package actions

/** The notification action when a participant passed a checkpoint or started; opens the participant in its race. */
typealias InAppProductsRepository = models.ParticipantProgress
