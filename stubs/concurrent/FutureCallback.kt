// Stand-in for Guava's FutureCallback under the name and method names the code calls.
package concurrent

interface FutureCallback {
    fun onResult(result: Any?)

    fun onFailure(th: Throwable)
}
