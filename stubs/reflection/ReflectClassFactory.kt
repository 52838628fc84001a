// Stand-in for the shrunk internal of kotlin-reflect (the factory of Kotlin classes found by
// reflection) under the name the code calls.
package reflection

object ReflectClassFactory {
    /** Returns [klass] when it was compiled from Kotlin (it carries @Metadata), otherwise null. */
    fun create(klass: Class<*>): Class<*>? = klass.takeIf { it.isAnnotationPresent(Metadata::class.java) }
}
