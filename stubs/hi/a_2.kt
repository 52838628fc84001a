// Stand-in for Koin's shrunk scope registry companion (ScopeRegistry.Companion) under the name the
// code calls: c is the root scope's qualifier ("_root_"). Koin does the work.
package hi

object a_2 {
    val c = org.koin.core.qualifier.StringQualifier("_root_")
}
