package participants

import app.event.ui.SelectableRace
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

/** Runs once [adapter] shows a submitted list: hands [onCommit] the rows it now shows. */
class InsertAdapter(val onCommit: ((Any) -> Any)?, val kind: Int, val adapter: Any) : Runnable {
    /** Kind 0, after the find screen's race list shows [races]: nothing more runs. */
    constructor(races: List<SelectableRace>, kind: Int, fragment: FindParticipantsFragment) : this(null, kind, fragment)

    override fun run() {
        onCommit?.invoke((adapter as ParticipantAdapter).currentList)
    }
}
