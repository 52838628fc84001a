// Stand-in for kotlin-reflect's type constructor (TypeConstructor) under its shrunk name.
package kotlin.reflect.jvm.internal.impl.types

interface O_2
