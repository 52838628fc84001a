// Stand-in for the shrunk internal of kotlin-reflect (the source element a descriptor was read
// from) under the name the code calls.
package descriptors

interface ElementSource
