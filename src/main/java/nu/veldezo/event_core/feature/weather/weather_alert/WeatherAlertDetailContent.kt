/*
 * Reads the nullable title, description and details URL from the [WeatherAlertViewModel] of the
 * view tree's owner and emits one text for each that is present. When all three are null, nothing
 * is emitted. The link hands its URL to the platform's URI handler.
 */
package nu.veldezo.event_core.feature.weather.weather_alert

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import weatheralert.WeatherAlertViewModel

/**
 * The weather alert sheet's content: the alert's title and description, and a link that opens its
 * full text. The alert comes from the [WeatherAlertViewModel] of the sheet that hosts this view.
 */
@Composable
fun WeatherAlertDetailContent() {
    val view = LocalView.current
    // Keyed on the host view, so the provider lookup runs once per view and not on every
    // recomposition.
    val viewModel = remember(view) {
        ViewModelProvider(requireNotNull(view.findViewTreeViewModelStoreOwner()))[WeatherAlertViewModel::class.java]
    }
    // Read here during composition, because the click lambda is not composable and cannot read a
    // composition local itself.
    val uriHandler = LocalUriHandler.current
    viewModel.title?.let { title ->
        BasicText(
            title,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold),
        )
    }
    viewModel.description?.let { description ->
        BasicText(description, modifier = Modifier.padding(horizontal = 16.dp), style = TextStyle(fontSize = 14.sp))
    }
    // The URL itself is the visible link text; tapping it passes that same string to openUri.
    viewModel.detailsUrl?.let { url ->
        BasicText(
            url,
            modifier = Modifier.padding(16.dp).clickable { uriHandler.openUri(url) },
            style = TextStyle(fontSize = 14.sp, textDecoration = TextDecoration.Underline),
        )
    }
}
