// Stand-in for the shrunk internal of kotlin-reflect (the metadata proto of a package fragment:
// its classes) under the name the code calls.
package proto

class FragmentProto(@JvmField val classList: List<ClassProto>)
