package nu.veldezo.event_core.feature.plus.subscribe

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nu.veldezo.event_core.R
import subscribe.TracxPlusSubscribeViewModel

/**
 * The Tracx+ screen: with Tracx+ owned, says so; otherwise the products the store offers (the
 * selected one, or the first, in bold) and the button that buys it.
 */
@Composable
fun TracxPlusSubscribeScreen(viewModel: TracxPlusSubscribeViewModel) {
    val state by viewModel.uiStateFlow.collectAsState()
    val style = TextStyle(fontSize = 16.sp)
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        BasicText(stringResource(R.string.purchaseScreenTitle), style = style.copy(fontWeight = FontWeight.Bold))
        if (!state.hasNoPremium) {
            BasicText(stringResource(R.string.tracx_plus_owned), style = style)
        } else {
            val selected = state.selectedPurchaseOption ?: state.availablePurchaseOptions.firstOrNull()
            state.availablePurchaseOptions.forEach { option ->
                BasicText(
                    "${option.purchaseOptionTitle} ${option.purchaseOptionPrice}",
                    modifier = Modifier.padding(vertical = 8.dp).clickable { viewModel.onPurchaseOptionSelected(option) },
                    style = if (option == selected) style.copy(fontWeight = FontWeight.Bold) else style,
                )
            }
            if (selected != null) {
                BasicText(
                    stringResource(R.string.purchase_continue_to_checkout),
                    modifier = Modifier.padding(vertical = 16.dp).clickable { viewModel.buyProduct() },
                    style = style,
                )
            }
        }
    }
}
