// Stand-in for the shrunk Kotlin function marker (kotlin.Function / FunctionBase) under the name the
// code calls: the common type of the function objects of every arity.
package app.base

/** A function object of any arity. */
interface FunctionBase : Function<Any?>
