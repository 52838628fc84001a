// Stand-in for a shrunk Compose lambda of the chart library (kind [kind], over [state]) under the
// name the code calls.
package C1

class b_2(val kind: Int, val state: Any?)
