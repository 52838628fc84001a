package app.setup

/** Takes each value that a profile-setup step observes. */
interface StepStyleListener<T> {
    fun onValue(value: T)
}
