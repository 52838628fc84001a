// Stand-in for the shrunk internal of Gson (its reflection helper) under the name the code
// calls.
package reflection

import access.AccessHelper
import java.lang.reflect.Constructor

object ReflectionSupport {
    /** Set once at start-up by whoever builds the access helper. */
    @JvmStatic
    lateinit var accessHelper: AccessHelper

    /** For example "java.util.ArrayList#ArrayList(int)". */
    @JvmStatic
    fun constructorToString(constructor: Constructor<*>): String =
        constructor.declaringClass.name + "#" + constructor.declaringClass.simpleName +
            constructor.parameterTypes.joinToString(", ", "(", ")") { it.name }
}
