// Stand-in for the Hilt runtime's marker of a generated component (dagger.hilt.internal), under the
// name the code calls; the Hilt runtime itself is not on the class path.
package dagger.hilt.internal

/** Marks a component that Hilt generated. */
interface GeneratedComponent
