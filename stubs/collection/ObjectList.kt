// Stand-in for the shrunk AndroidX collection MutableObjectList under the name the code calls; it is
// the published type.
package collection

typealias ObjectList = androidx.collection.MutableObjectList<Any?>
