// Stand-in for the shrunk name of Glide's object signature key
// (com.bumptech.glide.signature.ObjectKey, from the registry).
package p4

typealias d_2 = com.bumptech.glide.signature.ObjectKey
