package billing

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Follows the process lifecycle: when the process starts it asks the store for the purchases that
 * this install owns, and forgets them when it ends.
 */
class BillingClientLifecycle(
    private val store: BillingStore,
) : DefaultLifecycleObserver {

    var purchases: List<String> = emptyList()
        private set

    override fun onCreate(owner: LifecycleOwner) {
        purchases = store.queryPurchases()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        purchases = emptyList()
    }
}
