package container

import org.koin.core.Koin

/** The SportID screens' dependency container: the Koin that holds their definitions. */
class DependencyContainer(val koin: Koin)
