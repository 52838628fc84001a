package app.dispatch

/** A value that an observer sets. */
interface ValueHolder<T> {
    var value: T
}
