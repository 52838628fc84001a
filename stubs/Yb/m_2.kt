// Stand-in for the shrunk name of Kotlin's Lazy: a value computed by the initializer on first read
// (synchronized), then kept.
package Yb

class m_2<out T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
