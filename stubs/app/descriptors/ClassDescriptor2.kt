// Stand-in for the shrunk class descriptor of Kotlin reflection's internals under the name the code
// calls: what a scope returns as the classifier of a name.
package app.descriptors

interface ClassDescriptor2
