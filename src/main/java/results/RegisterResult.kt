package results

/** How a registration ended, as the registration coroutine posts it and the register screen's observer reads it. */
sealed class RegisterResult

/** Registered and signed in: the answer carried a session token. */
object RegisterSuccess : RegisterResult()

/** Registered without a session: [email] has to be confirmed first. */
data class RegisterEmailResult(val email: String) : RegisterResult()
