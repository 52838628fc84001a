/*
 * Holds the subscribe screen's state: the options loaded from billing, the chosen option, the
 * built checkout params and whether premium is owned.
 */
package subscription

import com.android.billingclient.api.BillingFlowParams
import purchase.PurchaseOption

data class PremiumSubscribeScreenUiState(
    val availablePurchaseOptions: List<PurchaseOption> = emptyList(),
    val processedProductDetail: BillingFlowParams? = null,
    val selectedPurchaseOption: PurchaseOption? = null,
    val hasNoPremium: Boolean = true
)
