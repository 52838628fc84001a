package subscribe

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import repository.InAppProductsRepository
import subscription.SubscribeViewModel

/**
 * The Tracx+ subscribe screen: the products the store offers, whether this install owns Tracx+
 * (the Plus check, read from the store's purchases), and the purchase of the selected product.
 */
class TracxPlusSubscribeViewModel(
    inAppProductsRepository: InAppProductsRepository,
) : SubscribeViewModel(inAppProductsRepository) {

    private val billing = inAppProductsRepository.billingWrapper

    init {
        setHasNoPremium(billing.queryPurchases().isEmpty())
        // Each purchase builds new billing params; the store's flow starts for the product they
        // were built for, and the Plus check is read again from the purchases it leaves.
        viewModelScope.launch {
            uiStateFlow.map { it.processedProductDetail }.filterNotNull().distinctUntilChanged().collect {
                val state = uiStateFlow.value
                val productId = (state.selectedPurchaseOption ?: state.availablePurchaseOptions.firstOrNull())
                    ?.purchaseOptionProductId ?: return@collect
                billing.launchBillingFlow(productId)
                setHasNoPremium(billing.purchases.isEmpty())
            }
        }
    }

    /** Buys the selected product, or the first one when none is selected. */
    fun buyProduct() = purchaseSelectedOption()
}
