// Stand-in for the shrunk Lifecycle type under the name the Java code casts to: a lifecycle the
// lifecycle-aware flow collection observes.
package androidx.lifecycle

abstract class C_2 : Lifecycle()
