package participant

import androidx.lifecycle.ViewModel

/**
 * Participant state scoped to the activity, so the comparison and replay screens that share it
 * keep it while the user moves between them.
 */
class ParticipantViewModel : ViewModel()
