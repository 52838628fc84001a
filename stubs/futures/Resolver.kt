// Stand-in for AndroidX concurrent's CallbackToFutureAdapter.Resolver under the name and method
// name the code calls: it takes the completer of a new future and returns a tag describing it.
package futures

interface Resolver {
    fun chain(completer: Completer): Any
}
