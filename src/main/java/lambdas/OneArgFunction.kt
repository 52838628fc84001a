package lambdas

/** A callback that takes one value and gives one back, as the shared dispatchers are called. */
interface OneArgFunction : (Any?) -> Any?
