package events

/** Fires the actions that screens expose for a user's request (a retry, a refresh...). */
object EventTrigger {

    /** Runs [action] once, now. */
    fun fire(action: () -> Unit) = action()
}
