// Stand-in for the shrunk internal of kotlin-reflect (a class descriptor) under the name the
// code calls.
package descriptors

interface ClassDesc : ClassifierDesc
