// Stand-in for Play services' OnFailureListener under the name and method name the code calls.
package tasks

interface FailureListener {
    fun onException(exc: Exception)
}
