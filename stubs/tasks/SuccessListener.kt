// Stand-in for Play services' OnSuccessListener under the name and method name the code calls.
package tasks

interface SuccessListener {
    fun onResult(result: Any?)
}
