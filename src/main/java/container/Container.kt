package container

/** SportID's dependency container under the name the forgotten-password screens use. */
typealias Container = DependencyContainer
