// Stand-in for the shrunk copy of Moshi's Types: f builds a parameterized type, such as
// List<Feature>, that adapters can be asked for.
package za

import Ba.c_2

object J {
    @JvmStatic
    fun f(rawType: Class<*>, vararg typeArguments: Class<*>): c_2 = c_2(rawType, typeArguments)
}
