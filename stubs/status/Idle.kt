// Stand-in for the shrunk load status "nothing requested yet" under the name the code calls.
package status

object Idle
