package models

import notifications.ProcessAction

/**
 * A participant finished: the action that looks the participant up before showing it.
 */
typealias ParticipantFinished = ProcessAction
