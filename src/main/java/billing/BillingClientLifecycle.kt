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

    /** Asks the store again for the purchases that this install owns. */
    fun queryPurchases(): List<String> {
        purchases = store.queryPurchases()
        return purchases
    }

    /**
     * Starts the store's purchase flow for [productId] and answers the store's response code; the
     * purchases are then read again, so a purchase that ended unpaid leaves them as they were.
     */
    fun launchBillingFlow(productId: String): Int {
        val responseCode = store.launchPurchase(productId)
        queryPurchases()
        return responseCode
    }

    override fun onDestroy(owner: LifecycleOwner) {
        purchases = emptyList()
    }
}
