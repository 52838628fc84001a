package databinding

/** The followers screen's binding as the first-commit callbacks name it. */
typealias FollowersBinding = nu.veldezo.event_core.databinding.FragmentFollowersBinding
