package app.event.refresh

import kotlin.coroutines.Continuation

/**
 * The refresh of [cache]'s shortcut list for [eventId] as a call that the API helpers run;
 * [completion] is the coroutine the call resumes when it is run as a coroutine of its own, null
 * when the caller runs it.
 */
@Suppress("UNUSED_PARAMETER")
fun ShortcutListRefresh(
    cache: ShortcutCacheRepository,
    eventId: Long,
    completion: Continuation<*>?,
): suspend () -> Any? = ShortcutListRefresh(cache, eventId)::refresh
