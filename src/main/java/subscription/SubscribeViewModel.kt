/*
 * Loads billing product details into purchase options and turns the chosen option into
 * BillingFlowParams for checkout. All state lives in one MutableStateFlow of
 * PremiumSubscribeScreenUiState, which is exposed read-only and changed only through copy-based
 * updates. The init block fetches the products once and fills availablePurchaseOptions.
 * purchaseSelectedOption fetches them again, finds the chosen product and publishes
 * processedProductDetail for a collector to use. If no option has been selected, checkout uses the
 * first listed option.
 */
package subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingFlowParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger
import app.event.ui.ProductTag
import purchase.PurchaseOption
import app.event.ui.SubscriptionTag
import repository.InAppProductsRepository

/**
 * The class is open and the setter is protected, so a subclass can supply hasNoPremium. Nothing in
 * this class calls that setter.
 */
open class SubscribeViewModel(
    private val inAppProductsRepository: InAppProductsRepository
) : ViewModel() {

    /**
     * Every change goes through update, which applies its copy atomically, so concurrent
     * coroutines do not overwrite each other's fields.
     */
    private val uiState: MutableStateFlow<PremiumSubscribeScreenUiState> =
        MutableStateFlow(PremiumSubscribeScreenUiState())

    val uiStateFlow: StateFlow<PremiumSubscribeScreenUiState> = uiState.asStateFlow()

    /** Selects [option]: the next purchase buys it. */
    fun onPurchaseOptionSelected(option: PurchaseOption) {
        uiState.update { it.copy(selectedPurchaseOption = option) }
    }

    /** Records the Plus check's answer: true while this install owns no purchase. */
    protected fun setHasNoPremium(hasNoPremium: Boolean) {
        uiState.update { it.copy(hasNoPremium = hasNoPremium) }
    }

    /**
     * Resolves a product id, looks up fresh ProductDetails and publishes checkout params. If no id
     * or no matching product exists, it returns and leaves the state unchanged.
     */
    fun purchaseSelectedOption() {
        viewModelScope.launch {
            // Falls back to the first available option when nothing is selected. If this runs
            // before init has filled the list, both values are null and nothing happens.
            val selectedPurchaseOptionProductId = uiStateFlow.value.selectedPurchaseOption?.purchaseOptionProductId
                ?: uiStateFlow.value.availablePurchaseOptions.firstOrNull()?.purchaseOptionProductId

            if (selectedPurchaseOptionProductId == null) return@launch

            // The details are fetched again instead of reused from init, so the lookup sees the
            // repository's current products.
            val inAppProducts = inAppProductsRepository.productDataSource.fetchProductDetails()
            val productDetails = inAppProducts.find { it.productId == selectedPurchaseOptionProductId }

            if (productDetails == null) {
                AppLogger.instance.e("Could not find ProductDetails to make purchase.")
                return@launch
            }

            // "inapp" is the Play Billing type string for one-time products. Every other type is
            // treated as a subscription and needs an offer token.
            when (productDetails.productType) {
                "inapp" -> {
                    viewModelScope.launch {
                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(
                                listOf(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetails)
                                        .build()
                                )
                            )
                            .build()

                        uiState.update {
                            it.copy(processedProductDetail = billingFlowParams)
                        }
                    }
                }
                else -> {
                    viewModelScope.launch {

                        // A product with no subscription offers produces no params and no state
                        // change.
                        val offerDetailsList = productDetails.subscriptionOfferDetails ?: return@launch

                        // Offer token of the cheapest pricing phase over all offers
                        val offerTokenMinPricePhases = offerDetailsList
                            .takeIf(List<*>::isNotEmpty)
                            ?.let { _offerDetailsList ->

                                var minPrice = Long.MAX_VALUE
                                var offerToken = ""
                                // The strict less-than keeps the earliest offer when prices tie.
                                // For example, offer A has phases of 0 and 4990000 micros and
                                // offer B has one phase of 2990000. A's 0 is the lowest, so A's
                                // token is used.
                                _offerDetailsList.forEach { _offerDetails ->
                                    val pricingStages = _offerDetails.pricingPhases.pricingPhaseList
                                    pricingStages.forEach { pricingStage ->

                                        if (pricingStage.priceAmountMicros < minPrice) {
                                            minPrice = pricingStage.priceAmountMicros
                                            offerToken = _offerDetails.offerToken
                                        }
                                    }
                                }

                                offerToken
                            } ?: ""

                        // The offer token chooses which subscription offer checkout presents for
                        // the same ProductDetails.
                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(
                                listOf(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetails)
                                        .setOfferToken(offerTokenMinPricePhases)
                                        .build()
                                )
                            )
                            .build()

                        // New params replace any earlier ones, and collectors react to the changed
                        // processedProductDetail.
                        uiState.update {
                            it.copy(processedProductDetail = billingFlowParams)
                        }
                    }
                }
            }
        }
    }

    init {
        viewModelScope.launch {
            val productDetails = inAppProductsRepository.productDataSource.fetchProductDetails()

            // With no products, only an error is logged, and availablePurchaseOptions keeps its
            // empty default.
            if (productDetails.isEmpty()) {
                AppLogger.instance.e("Could not find ProductDetails to make purchase.")
                return@launch
            }

            val availablePurchaseOptions = mutableListOf<PurchaseOption>()

            productDetails.forEach {

                val purchaseOptionProductId = it.productId
                // Uses the same "inapp" split as checkout: any other type is tagged as a
                // subscription.
                val purchaseOptionType = if (it.productType == "inapp") ProductTag.INSTANCE else SubscriptionTag.INSTANCE
                val purchaseOptionTitle = it.name
                val purchaseOptionDescription = it.description
                // A subscription shows the first phase of its first offer, and a one-time product
                // shows its offer price. Missing data shows "N/A". For example, a subscription
                // whose first offer begins with a trial phase shows the trial's formatted price.
                val purchaseOptionPrice = when {
                    it.productType != "inapp" -> {
                        it.subscriptionOfferDetails
                            ?.getOrNull(0)
                            ?.pricingPhases
                            ?.pricingPhaseList
                            ?.getOrNull(0)
                            ?.formattedPrice ?: "N/A"
                    }
                    else -> it.oneTimePurchaseOfferDetails?.formattedPrice ?: "N/A"
                }

                availablePurchaseOptions.add(
                    PurchaseOption(
                        purchaseOptionProductId = purchaseOptionProductId,
                        purchaseOptionType = purchaseOptionType,
                        purchaseOptionTitle = purchaseOptionTitle,
                        purchaseOptionDescription = purchaseOptionDescription,
                        purchaseOptionPrice = purchaseOptionPrice
                    )
                )


            }

            // The list is published in one update, so the UI receives all options at once, in the
            // order the repository returned them.
            uiState.update {
                it.copy(availablePurchaseOptions = availablePurchaseOptions)
            }

        }
    }
}
