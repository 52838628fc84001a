// Stand-in for the app store's billing service, which can't be had here: it answers that this
// install owns no purchase and that the store offers no product.
package billing

import com.android.billingclient.api.ProductDetails

class BillingStore {
    fun queryPurchases(): List<String> = emptyList()

    fun queryProductDetails(): List<ProductDetails> = emptyList()
}
