// Stand-in for the shrunk internal of kotlin-reflect (the JVM built-ins customizer that finds the
// Java class behind a class descriptor) under the name the code calls.
package kotlin.reflect.jvm.internal.impl.builtins.jvm

import descriptors.ClassDesc
import java.util.concurrent.ConcurrentHashMap
import lazyjava.LazyClassDescriptor

/** javaClassOf names the Java class of a descriptor, or null when it has none. */
class n_2(private val javaClassOf: (ClassDesc) -> Class<*>?) {
    private val analogues = ConcurrentHashMap<Class<*>, LazyClassDescriptor>()

    /** The Java analogue of [descriptor]; one descriptor is kept per Java class. */
    fun f(descriptor: ClassDesc): LazyClassDescriptor? {
        val javaClass = javaClassOf(descriptor) ?: return null
        return analogues.getOrPut(javaClass) { LazyClassDescriptor(javaClass) }
    }
}
