package billing

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The app's access to store billing for [application]. It follows the process lifecycle: when the
 * process starts it asks the store for the purchases that this install owns, and forgets them
 * when it ends.
 */
open class BillingClientLifecycle(
    val application: Application,
) : DefaultLifecycleObserver {

    private val store = BillingStore()

    var purchases: List<String> = emptyList()
        private set

    override fun onCreate(owner: LifecycleOwner) {
        purchases = store.queryPurchases()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        purchases = emptyList()
    }
}
