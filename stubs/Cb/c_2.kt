// Stand-in for the shrunk Koin exception of a missing Android context (MissingAndroidContextException)
// under the name the code calls.
package Cb

/**
 * Thrown when the Android Context can't be resolved; [message] says how to provide it. [kind] is
 * the shrunk constructor's flags argument and changes nothing.
 */
class c_2(message: String, @Suppress("UNUSED_PARAMETER") kind: Int) : RuntimeException(message)
