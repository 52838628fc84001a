// Stand-in for the shrunk internal of Gson (the object constructor that makes a new instance of
// a type) under the name the code calls.
package construction

interface InstanceConstructor {
    fun z(): Any?
}
