package converters

/**
 * The type converters that the chat database hands to its DAOs and adapters.
 */
class Converters
