// Stand-in for AndroidX concurrent's CallbackToFutureAdapter.Resolver under the name and method
// name the code calls.
package completion

interface CategoryBinding {
    /**
     * Takes [command], the completer of a new future, to complete it later; returns a tag that
     * describes the future in its toString.
     */
    fun schedule(command: FormTopUtilsDelegate): Any?
}
