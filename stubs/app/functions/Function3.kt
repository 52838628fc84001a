// Stand-in for the shrunk Kotlin function type of arity 3 (kotlin.jvm.functions.Function3) under the
// name the code calls; it is Kotlin's own type, so a Java object of it passes where a lambda is taken.
package app.functions

import app.base.FunctionBase

/** A function of 3 arguments. */
interface Function3 : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>, FunctionBase
