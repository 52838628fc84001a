package app.tracking

/** A fragment callback ([app.callbacks.ActionDispatcher]) called as a function, as PassingSubmitter calls it. */
operator fun lc.a_2.invoke() {
    b()
}
