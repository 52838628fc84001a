// Stand-in for Dagger's shrunk provider type, the one a generated component keeps in its provider
// fields: a Dagger provider of the bound object.
package dagger.internal

fun interface c_2 : Provider<Any>
