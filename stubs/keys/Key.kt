// Stand-in for the key type of a library's state map, under the shrunk name the code looks values
// up by.
package keys

interface Key
