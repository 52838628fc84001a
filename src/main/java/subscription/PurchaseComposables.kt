package subscription

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The string [id] of the app's resources. */
@Composable
fun getStringRes(id: Int): String = stringResource(id)

/** The app's primary button: [content] in a filled button that calls [onClicked]. */
@Composable
fun appPrimaryButton(onClicked: () -> Unit, content: @Composable RowScope.() -> Unit) {
    Button(onClick = onClicked, content = content)
}

/** A purchase option's card: its icon in [iconTint], its title and description, and its price. */
@Composable
fun PurchaseOptionCardContent(@DrawableRes imageResId: Int, price: String, title: String, description: String, iconTint: Color) {
    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(imageResId), contentDescription = null, tint = iconTint)
        Column(modifier = Modifier.padding(horizontal = 12.dp).weight(1f)) {
            Text(text = title, fontWeight = FontWeight.Bold)
            Text(text = description)
        }
        Text(text = price, fontWeight = FontWeight.Bold)
    }
}
