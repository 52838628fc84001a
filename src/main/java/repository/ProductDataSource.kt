package repository

import billing.BillingStore
import billing.BillingWrapper
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The products the store offers this app, for [billingWrapper]'s application: one-time products
 * and subscriptions with their offers and prices.
 */
class ProductDataSource(val billingWrapper: BillingWrapper) {

    private val store = BillingStore()

    /** Asks the store, off the main thread, for the details of every product it offers. */
    suspend fun fetchProductDetails(): List<ProductDetails> =
        withContext(Dispatchers.IO) { store.queryProductDetails() }
}
