package di

/** The dependency of type [T] that this SportID part's container holds. */
inline fun <reified T : Any> SportIdComponent.resolve(): T = getContainer().koin.get()
