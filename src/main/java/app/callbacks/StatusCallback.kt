package app.callbacks

/** Logs a close-channel result: kind 10 an added channel, any other kind an error. */
class StatusCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 10) yi.a_2.a.b("Close Channel SDK", "Added channel:$value")
        else yi.a_2.a.b("Close Channel SDK", "Error:$value")
    }
}
