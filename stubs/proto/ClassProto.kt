// Stand-in for the shrunk internal of kotlin-reflect (the metadata proto of a class: its name
// index and its enum entries) under the name the code calls.
package proto

class ClassProto(@JvmField val fqName: Int, @JvmField val enumEntryList: List<EnumEntryProto>)
