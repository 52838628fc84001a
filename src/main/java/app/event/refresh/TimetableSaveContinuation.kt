package app.event.refresh

import kotlin.coroutines.Continuation

/**
 * The participant sheet's sync of the participant [participantId] through [cache], in the form its
 * caller writes it: the participant refresh (the server's copy replaces the stored one).
 */
fun TimetableSaveContinuation(
    participantId: Long,
    completion: Continuation<*>?,
    cache: ParticipantRepository,
): suspend () -> Any? = ParticipantRefresh(participantId, completion, cache)
