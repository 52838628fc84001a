// Stand-in for the shrunk configuration object that a UI library takes once at application start,
// under the name the code calls.
package Ag

/** The configuration; [a] is the mode value passed by the application. */
class a_2(@JvmField val a: Int)
