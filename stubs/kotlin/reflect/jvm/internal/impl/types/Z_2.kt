// Stand-in for kotlin-reflect's KotlinType under its shrunk name: P() is the type's constructor,
// whose m() is the declaration it stands for.
package kotlin.reflect.jvm.internal.impl.types

abstract class Z_2 {
    abstract fun P(): Constructor

    interface Constructor {
        fun m(): Any?
    }
}
