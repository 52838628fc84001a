/*
 * Reading ownerLazy.value initializes the owner on first use; kinds 0, 2 and 4 return its
 * viewModelStore, and every other kind returns its defaultViewModelCreationExtras.
 */
package app.dispatch2

class ViewModelStoreLazyProvider(
    private val ownerLazy: Lazy<*>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (ownerLazy.value as y2.n_2).viewModelStore
        2 -> (ownerLazy.value as y2.n_2).viewModelStore
        4 -> (ownerLazy.value as y2.n_2).viewModelStore
        else -> (ownerLazy.value as y2.n_2).defaultViewModelCreationExtras
    }
}
