// Stand-in for the shrunk Kotlin function type of arity 1 (kotlin.jvm.functions.Function1) under the
// name the code calls; it is Kotlin's own type, so a Java object of it passes where a lambda is taken.
package app.functions

import app.base.FunctionBase

/** A function of 1 argument. */
interface Function1 : kotlin.jvm.functions.Function1<Any?, Any?>, FunctionBase
