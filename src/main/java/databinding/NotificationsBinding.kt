package databinding

/** The notifications screen's binding as the first-commit callbacks name it. */
typealias NotificationsBinding = nu.veldezo.event_core.databinding.FragmentNotificationsBinding
