package app.settings.editprofile

/**
 * The owner is resolved from ownerLazy only when invoked, never at construction.
 */
internal class OwnerStoreSupplier(
    private val ownerLazy: Lazy<*>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Even kinds return the view model store, all others the creation extras.
        when (kind) {
            // Only even kinds up to 28 are listed. An even kind of 30 or more falls to else and
            // yields creation extras.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> {
                val owner = ownerLazy.value
                return (owner as y2.n_2).viewModelStore
            }
            else -> {
                val owner = (ownerLazy.value as y2.n_2)
                return owner.defaultViewModelCreationExtras
            }
        }
    }
}
