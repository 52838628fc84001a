// Stand-in for the shrunk Compose runtime MutableVector under the name the focus code calls: the
// project's stand-in growable array, with its shrunk member names.
package C0

typealias d_2 = vectors.NodeVector
