// Stand-in for the shrunk Compose composition local (ProvidableCompositionLocal) under the name the
// map layer's supplier reads: its default comes from [defaultFactory].
package app.dispatch

class LocalValue(val defaultFactory: () -> Any?) {
    /** The value where nothing provides one. */
    val defaultValue: Any? get() = defaultFactory()
}
