// Stand-in for the shrunk internal of kotlin-reflect (a classifier descriptor and its type
// constructor) under the name the code calls.
package descriptors

import kotlin.reflect.jvm.internal.impl.types.w_2

interface ClassifierDesc {
    fun typeConstructor(): TypeConstructor

    /** The descriptor this one was substituted from, or itself. */
    fun original(): ClassifierDesc

    /**
     * m gives the classifier that declares the type, n its direct supertypes. The supertypes are
     * computed on first use and kept.
     */
    class TypeConstructor(private val declaration: ClassifierDesc?, supertypes: () -> Collection<w_2>) {
        private val supertypes by lazy(supertypes)

        fun m(): ClassifierDesc? = declaration

        fun n(): Collection<w_2> = supertypes
    }
}
