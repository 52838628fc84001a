// Stand-in for the shrunk internal of kotlin-reflect (the simple lock a storage manager takes
// around its computations) under the name the code calls.
package kotlin.reflect.jvm.internal.impl.storage

interface m_2 {
    fun lock()

    fun unlock()
}
