/*
 * Renders a card's list as text: each element's toString becomes one 14 sp line in the card
 * palette's text colour, so a null element shows as "null".
 */
package app.race.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.palette.CardPalette

/** The items of a card, one line each, top to bottom. */
@Composable
fun CardItems(items: ArrayList<*>) {
    // The 12 dp pad surrounds the whole column, and each line adds 4 dp above and below, so
    // neighbouring items sit 8 dp apart.
    Column(modifier = Modifier.padding(12.dp)) {
        items.forEach { item ->
            BasicText(
                text = item.toString(),
                modifier = Modifier.padding(vertical = 4.dp),
                style = TextStyle(color = CardPalette.onSurface, fontSize = 14.sp),
            )
        }
    }
}
