// Stand-in for the shrunk name under which the code calls the Kotlin runtime's captured boolean
// (kotlin.jvm.internal.Ref.BooleanRef): a mutable flag a listener shares with the code that made it.
package kotlin.jvm.internal

typealias u_2 = Ref.BooleanRef
