// Stand-in for the shrunk copy of Moshi's internal utilities: a is the empty set of qualifier
// annotations.
package Ba

object e_2 {
    @JvmField
    val a: Set<Annotation> = emptySet()
}
