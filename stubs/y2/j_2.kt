// Stand-in for the shrunk Navigation argument (NavArgument) under the name the code calls.
package y2

/**
 * A destination's argument: [b] whether it accepts null, [c] whether it has a default value. An
 * argument with neither must be given.
 */
class j_2(@JvmField val b: Boolean, @JvmField val c: Boolean)
