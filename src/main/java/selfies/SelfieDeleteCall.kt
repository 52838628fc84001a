package selfies

import app.event.refresh.SelfieRepository
import kotlin.coroutines.Continuation

/**
 * The removal of the selfie [selfieId] through [repository] as a call that the API helpers run;
 * [completion] is the coroutine the call resumes when it is run as a coroutine of its own, null
 * when the caller runs it.
 */
@Suppress("UNUSED_PARAMETER")
fun SelfieDeleteCall(
    repository: SelfieRepository,
    selfieId: Long,
    completion: Continuation<*>?,
): suspend () -> Any? = { repository.deleteSelfie(selfieId) }
