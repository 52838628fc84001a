package channel

/**
 * Injector of MainActivity: the activity component implements it, and MainActivity's component
 * injector casts the component to it before reading the bindings it sets.
 */
interface ChannelFetchAction
