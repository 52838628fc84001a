package models

import notifications.NavigateToDetail

/**
 * A participant passed a checkpoint or started: the action that opens the participant in its race.
 */
typealias ParticipantProgress = NavigateToDetail
