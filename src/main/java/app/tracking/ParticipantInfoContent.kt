/*
 * Holds two stateless composables for card details. ParticipantCardIconRow places three b_2.c
 * calls in a padded row with spacers between them. ParticipantTextRow stacks a headline, an
 * accent-tinted resource icon and an up/down arrow pair with their texts in a centred column.
 */
package app.tracking

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDownward
import androidx.compose.material.icons.outlined.ArrowUpward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.style.accentColor
import app.theme.AppTheme
import com.google.common.util.concurrent.b_2

/**
 * Three icon-and-text items side by side; the middle one is green, the last one red.
 */
@Composable
fun ParticipantCardIconRow(text1: String, text2: String, amount: Int, text3: String) {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        b_2.c(2131231459, accentColor(), text1)
        // A zero-size Spacer with 8dp padding on every side takes 16dp, so the items sit 16dp
        // apart and the row is at least 16dp tall.
        Spacer(Modifier.padding(8.dp))
        // Only the middle call gets a fourth argument, amount as a Float, so 3 becomes 3.0f.
        b_2.c(2131231435, Color.Green, text2, amount.toFloat())
        Spacer(Modifier.padding(8.dp))
        b_2.c(2131231505, Color.Red, text3)
    }
}

/**
 * A title, an icon and an up/down pair of values stacked in a column.
 */
@Composable
fun ParticipantTextRow(text1: String, iconRes: Int, text2: String, text3: String) {
    Column(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = text1, style = MaterialTheme.typography.h5)
        Spacer(Modifier.padding(2.dp))
        // iconRes must be a drawable resource id that painterResource can load; a null
        // contentDescription keeps the icon out of accessibility announcements.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = accentColor()
        )
        Spacer(Modifier.padding(2.dp))
        // text2 follows the up arrow and text3 follows the down arrow; both arrows use the
        // onBackground colour at 70% opacity.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Outlined.ArrowUpward,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppTheme.colors.onBackground.copy(alpha = 0.7f)
            )
            Text(text = text2, style = MaterialTheme.typography.subtitle2)
            Spacer(Modifier.padding(4.dp))
            Icon(
                imageVector = Icons.Outlined.ArrowDownward,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppTheme.colors.onBackground.copy(alpha = 0.7f)
            )
            Text(text = text3, style = MaterialTheme.typography.subtitle2)
        }
        Spacer(Modifier.padding(4.dp))
    }
}
