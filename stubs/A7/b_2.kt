// Stand-in for the shrunk ExoPlayer extension-loader constructor supplier
// (DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier) under the name the code calls.
package A7

import java.lang.reflect.Constructor

fun interface b_2 {
    /** The constructor of the extension's extractor, or null when the extension is unavailable. */
    fun d(): Constructor<*>?
}
