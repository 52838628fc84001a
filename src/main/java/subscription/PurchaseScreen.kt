/*
 * Renders the purchase choice in Compose as a modal bottom sheet holding a titled list of option
 * cards and a checkout button. Each card takes its title, description and price from a
 * PurchaseOption and is drawn as selected when it equals the option passed in. These composables
 * keep no state of their own. Selection and checkout are reported only through callbacks, so the
 * caller must pass the new selection back in before the highlight moves.
 */
package subscription

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.event.ui.ProductTag
import purchase.PurchaseOption
import app.event.ui.SubscriptionTag
import nu.veldezo.event_core.R
import theme.LocalAppTypography
import theme.appBorderColor
import theme.appPairBackgroundSelected
import theme.appPrimaryBackground
import theme.appSheetBackground
import theme.appSurfaceBackground

/**
 * Two fixed options with hard-coded text and euro prices: a one-time product tagged ProductTag and
 * a subscription tagged SubscriptionTag.
 */
private val defaultPurchaseOptions = listOf(
    PurchaseOption(
        purchaseOptionProductId = "one_time_event",
        purchaseOptionType = ProductTag.INSTANCE,
        purchaseOptionTitle = "One event",
        purchaseOptionDescription = "Always able to access your data of this specific event.",
        purchaseOptionPrice = "€5,99"
    ),
    PurchaseOption(
        purchaseOptionProductId = "unlimited_events",
        purchaseOptionType = SubscriptionTag.INSTANCE,
        purchaseOptionTitle = "Unlimited events",
        purchaseOptionDescription = "All your historic and upcoming event data available.",
        purchaseOptionPrice = "€14,99"
    )
)

@Composable
fun PurchaseOptionItem(
    modifier: Modifier,
    @DrawableRes imageResId: Int,
    title: String,
    description: String,
    price: String,
    isSelected: Boolean
) {
    // A selected card switches to the paired selected background, and every other card uses the
    // primary background.
    val backgroundColor = if (isSelected) {
        appPairBackgroundSelected
    } else {
        appPrimaryBackground
    }
    // The border colour also tints the icon below, so the border and the icon change together when
    // the selection changes.
    val borderColor = if (isSelected) {
        appSurfaceBackground
    } else {
        appBorderColor
    }
    // The caller's modifier goes straight to the Card, so click handling and padding come from the
    // list and not from this item.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        backgroundColor = backgroundColor,
        border = BorderStroke(1.dp, borderColor)
    ) {
        PurchaseOptionCardContent(
            imageResId = imageResId,
            price = price,
            title = title,
            description = description,
            iconTint = borderColor
        )
    }
}

@ExperimentalMaterial3Api
@Composable
fun PurchaseBottomSheet(
    purchaseOptions: List<PurchaseOption>,
    selectedPurchaseOption: PurchaseOption,
    onPurchaseOptionSelected: (PurchaseOption) -> Unit,
    onContinueToCheckoutClicked: () -> Unit,
    onDismissRequest: () -> Unit
) {

    // With skipPartiallyExpanded set, the sheet opens fully in one step and never stops at half
    // height. A swipe down or a tap outside the sheet calls onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = appSheetBackground
    ) {
        PurchaseOptionsContent(
            purchaseOptions,
            selectedPurchaseOption,
            onPurchaseOptionSelected,
            onContinueToCheckoutClicked
        )
    }
}

/**
 * Lays out the title, the option list and the checkout button in one padded column. It takes no
 * sheet state, so it can also be shown outside the sheet.
 */
@Composable
fun PurchaseOptionsContent(
    purchaseOptions: List<PurchaseOption>,
    selectedPurchaseOption: PurchaseOption,
    onPurchaseOptionSelected: (PurchaseOption) -> Unit,
    onContinueToCheckoutClicked: () -> Unit
) {
    Column(modifier = Modifier.padding(16.dp)) {

        Text(
            text = getStringRes(R.string.purchaseScreenTitle),
            color = androidx.compose.ui.graphics.Color(MaterialTheme.colors.b().toULong()),
            style = LocalAppTypography.current.title.copy(
                fontWeight = FontWeight.Bold,
            ),
            modifier = Modifier
        )

        Spacer(modifier = Modifier.padding(8.dp))

        LazyColumn {
            // This modifier is built once per lazy-list content pass and shared by every item.
            // Each item adds its own clickable on top, so the shared part carries only the width
            // and the padding.
            val updatedModifier: Modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)

            // Items are looked up by index in purchaseOptions. isSelected uses ==, so the
            // highlight follows PurchaseOption's equals, and every item equal to the selection is
            // highlighted.
            items(purchaseOptions.size) { index ->
                PurchaseOptionItem(
                    imageResId = R.drawable.paw_symbol,
                    modifier = updatedModifier.clickable {
                        onPurchaseOptionSelected(purchaseOptions[index])
                    },
                    title = purchaseOptions[index].purchaseOptionTitle,
                    description = purchaseOptions[index].purchaseOptionDescription,
                    price = purchaseOptions[index].purchaseOptionPrice,
                    isSelected = selectedPurchaseOption == purchaseOptions[index]
                )
            }
        }

        Spacer(modifier = Modifier.padding(16.dp))

        // The checkout callback carries no option, so whoever handles it must read the current
        // selection itself.
        appPrimaryButton(
            onClicked = onContinueToCheckoutClicked,
        ) {
            Text(text = "Continue to checkout")
        }

        Spacer(modifier = Modifier.padding(16.dp))
    }
}
