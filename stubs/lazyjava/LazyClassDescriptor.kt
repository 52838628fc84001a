// Stand-in for the shrunk internal of kotlin-reflect (a lazily read descriptor of a Java class)
// under the name the code calls. Its supertypes are the Java superclass and interfaces.
package lazyjava

import descriptors.ClassDesc
import descriptors.ClassifierDesc
import kotlin.reflect.jvm.internal.impl.types.w_2

class LazyClassDescriptor(@JvmField val jClass: Class<*>) : ClassDesc {
    private val constructor = ClassifierDesc.TypeConstructor(this) {
        (listOfNotNull(jClass.superclass) + jClass.interfaces).map { w_2(LazyClassDescriptor(it).typeConstructor()) }
    }

    override fun typeConstructor(): ClassifierDesc.TypeConstructor = constructor

    override fun original(): ClassifierDesc = this

    override fun equals(other: Any?): Boolean = other is LazyClassDescriptor && other.jClass == jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "Lazy Java class ${jClass.name}"
}
