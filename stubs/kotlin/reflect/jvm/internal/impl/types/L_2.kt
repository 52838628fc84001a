// Stand-in for kotlin-reflect's type marker interface under its shrunk name.
package kotlin.reflect.jvm.internal.impl.types

interface L_2
