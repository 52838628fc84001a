// Stand-in for the shrunk load status "request running" under the name the code calls.
package status

object Loading
