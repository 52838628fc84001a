// Stand-in for the shrunk kotlin.Unit under the name the Java actions return it by (INSTANCE).
package results

/** The one value of a call that gives nothing back. */
object UnitValue
