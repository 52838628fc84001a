package network

/** What a successful call returned, or null when it failed. */
val <T> Result<T>.data: T?
    get() = getOrNull()
