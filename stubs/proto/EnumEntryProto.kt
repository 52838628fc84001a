// Stand-in for the shrunk internal of kotlin-reflect (the metadata proto of an enum entry: its
// name index) under the name the code calls.
package proto

class EnumEntryProto(@JvmField val name: Int)
