// Stand-in for the shrunk name of kotlin.Unit as Java DAOs return it from a finished suspend call.
package Yb

object Unit {
    override fun toString(): String = "kotlin.Unit"
}
