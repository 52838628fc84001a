// Stand-in for the shrunk internal of Gson's reflection support (the helper that opens members for
// reflective access) under the name the code calls. The code only names the type.
package access

/** The helper Gson's reflection support keeps for making constructors and fields accessible. */
open class AccessHelper
