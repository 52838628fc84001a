package nu.veldezo.event_core.feature.plus.subscribe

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
import subscription.PurchaseOptionsContent

/**
 * The Tracx+ screen: with Tracx+ owned, says so; otherwise the first-commit purchase options
 * (`PurchaseOptionsContent`) with the products the store offers, the selected one (or the first)
 * marked, and the button that buys it. A store that offers nothing leaves only the title.
 */
@Composable
fun TracxPlusSubscribeScreen(viewModel: TracxPlusSubscribeViewModel) {
    val state by viewModel.uiStateFlow.collectAsState()
    val selected = state.selectedPurchaseOption ?: state.availablePurchaseOptions.firstOrNull()
    if (state.hasNoPremium && selected != null) {
        PurchaseOptionsContent(state.availablePurchaseOptions, selected, viewModel::onPurchaseOptionSelected) { viewModel.buyProduct() }
        return
    }
    val style = TextStyle(fontSize = 16.sp)
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        BasicText(stringResource(R.string.purchaseScreenTitle), style = style.copy(fontWeight = FontWeight.Bold))
        if (!state.hasNoPremium) BasicText(stringResource(R.string.tracx_plus_owned), style = style)
    }
}
