/*
 * Draws the newsletter row in Compose as a padded column: the item's title, its body when there is
 * one, and a shaded subscribe button that calls the view holder's onSubscribeClicked.
 */
package holders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.holders.NewsletterViewHolder
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.ListUpdate

/** The newsletter invitation: its title and text, and a subscribe action that runs the holder's. */
@Composable
fun NewsletterContent(item: ListUpdate.Newsletter, holder: NewsletterViewHolder) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        BasicText(text = item.title, style = TextStyle(color = Color.Black))
        // With a null body no text is drawn, and the button follows the title directly.
        item.body?.let { body -> BasicText(text = body, style = TextStyle(color = Color.DarkGray)) }
        // The top padding sits outside the background, so the gap stays unshaded; the inner
        // padding comes after clickable, so the whole shaded area takes the tap.
        BasicText(
            text = context.getString(R.string.timeline_newsletter_subscribe),
            style = TextStyle(color = Color.White),
            modifier = Modifier
                .padding(top = 8.dp)
                .background(Color(0xFF1E3A5F))
                .clickable { holder.onSubscribeClicked() }
                .padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
}
