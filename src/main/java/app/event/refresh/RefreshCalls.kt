package app.event.refresh

import kotlin.coroutines.Continuation

/*
 * The refreshes as calls that the API helpers run, in the form their callers write them:
 * [completion] is the coroutine the call resumes when it is run as a coroutine of its own, null
 * when the caller runs it.
 */

/** The refresh of the participant [participantId] through [cache]. */
@Suppress("UNUSED_PARAMETER")
fun ParticipantRefresh(
    participantId: Long,
    completion: Continuation<*>?,
    cache: ParticipantRepository,
): suspend () -> Any? = ParticipantRefresh(cache, participantId)::refresh

/** The refresh of the sponsors of the participant [participantId] through [cache]. */
@Suppress("UNUSED_PARAMETER")
fun SponsorRefresh(
    participantId: Long,
    completion: Continuation<*>?,
    cache: ParticipantRepository,
): suspend () -> Any? = SponsorRefresh(cache, participantId)::refresh

/** The refresh of the shortcut [shortcutId] through [cache]. */
@Suppress("UNUSED_PARAMETER")
fun ShortcutCacheRefresh(
    cache: ShortcutCacheRepository,
    shortcutId: Long,
    completion: Continuation<*>?,
): suspend () -> Any? = ShortcutCacheRefresh(cache, shortcutId)::refresh
