package participants

/** Runs once [adapter] shows a submitted list: hands [onCommit] the rows it now shows. */
class InsertAdapter(val onCommit: ((Any) -> Any)?, val kind: Int, val adapter: ParticipantAdapter) : Runnable {
    override fun run() {
        onCommit?.invoke(adapter.currentList)
    }
}
