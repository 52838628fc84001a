// Stand-in for the app store's billing service, which can't be had here: it offers the products it
// is loaded with (as the store sends their details, JSON), ends every purchase unpaid (the store is
// unavailable) and answers that this install owns nothing. Only a test's own call to [own] marks a
// product as owned.
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import java.util.concurrent.CopyOnWriteArrayList

class BillingStore {
    fun queryPurchases(): List<String> = owned.toList()

    /** The details of the products on offer, built from their JSON as the billing library does. */
    fun queryProductDetails(): List<ProductDetails> = catalogue.map {
        ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }.newInstance(it)
    }

    /** A purchase flow for [productId]: recorded in [received]; it ends unpaid. */
    fun launchPurchase(productId: String): Int {
        received.add("purchase $productId")
        return BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
    }

    companion object {
        private val catalogue = CopyOnWriteArrayList<String>()
        private val owned = CopyOnWriteArrayList<String>()

        /** What the app asked of the store, in order. */
        val received = CopyOnWriteArrayList<String>()

        /** Loads the store with [products] (each a product's details as JSON), owning none. */
        fun load(vararg products: String) {
            catalogue.clear(); owned.clear(); received.clear()
            catalogue.addAll(products)
        }

        /** Marks [productId] as owned by this install: for tests only. */
        fun own(productId: String) {
            owned.add(productId)
        }
    }
}
