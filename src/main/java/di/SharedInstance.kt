package di

/**
 * An object built outside the dependency container and handed to it as a single definition, so
 * every injection of its type gets this same instance.
 */
interface SharedInstance
