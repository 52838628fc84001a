// Stand-in for a shrunk holder that pairs a value with the tag of the kind it belongs to, under the
// name the code calls.
package support

class TaggedValue(val tag: Int, val value: Any?)
