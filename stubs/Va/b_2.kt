// Stand-in for Hilt's shrunk component-manager interface: whatever holds a generated component
// hands it out through b().
package Va

interface b_2 {
    fun b(): Any
}
