// Stand-in for the app store's billing service, which can't be had here: it answers that this
// install owns no purchase.
package billing

class BillingStore {
    fun queryPurchases(): List<String> = emptyList()
}
