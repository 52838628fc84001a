// Stand-in for the shrunk Kotlin function type of arity 2 (kotlin.jvm.functions.Function2) under the
// name the code calls; it is Kotlin's own type, so a Java object of it passes where a lambda is taken.
package app.functions

import app.base.FunctionBase

/** A function of 2 arguments. */
interface Function2 : kotlin.jvm.functions.Function2<Any?, Any?, Any?>, FunctionBase
