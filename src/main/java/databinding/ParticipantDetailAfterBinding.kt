package databinding

/** The participant sheet's after page binding as the first-commit callbacks name it. */
typealias ParticipantDetailAfterBinding = nu.veldezo.event_core.databinding.ParticipantDetailAfterBinding
