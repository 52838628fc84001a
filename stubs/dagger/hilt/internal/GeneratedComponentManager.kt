// Stand-in for the Hilt runtime's holder of a generated component (dagger.hilt.internal), under the
// name the code calls; the Hilt runtime itself is not on the class path.
package dagger.hilt.internal

/** Holds a generated component, or another manager that leads to one. */
interface GeneratedComponentManager<T : Any> {
    fun generatedComponent(): T
}
