package app.dialog

/** Told when a dialog the user was shown is done with. */
fun interface DialogCallback {
    fun onDone()
}
