// Stand-in for a shrunk data type that one role of the configuration class holds, under the name the
// code calls. The code only names the type.
package util

interface DataSlice
