package databinding

/** The following screen's binding as the first-commit callbacks name it. */
typealias FollowingBinding = nu.veldezo.event_core.databinding.FragmentFollowingBinding
