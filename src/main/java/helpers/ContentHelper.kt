package helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.fragment.app.Fragment
import app.event.ui.EventItemsEntity
import url.UrlLauncher

/** The navigation helper of this fragment, made on first use (once the fragment is attached). */
fun Fragment.lazyContentHelper(): Lazy<UrlLauncher> = lazy { UrlLauncher.create(this) }

/**
 * Offers the event's web shortcuts ("direct_url" shortcuts with an address) of [shortcuts] as the
 * app's launcher shortcuts, as many as the launcher shows, in list order; they replace the ones of
 * an earlier event, and an event without any removes them.
 */
@Suppress("UnusedReceiverParameter")
fun UrlLauncher.handleShortcut(context: Context, shortcuts: EventItemsEntity?) {
    val limit = ShortcutManagerCompat.getMaxShortcutCountPerActivity(context)
    val infos = shortcuts?.items.orEmpty()
        .filter { it.type == "direct_url" && !it.url.isNullOrBlank() && it.title.isNotBlank() }
        .take(limit)
        .map { shortcut ->
            ShortcutInfoCompat.Builder(context, "list_shortcut_${shortcuts?.eventId}_${shortcut.id}")
                .setShortLabel(shortcut.title)
                .setIntent(Intent(Intent.ACTION_VIEW, Uri.parse(shortcut.url)))
                .build()
        }
    ShortcutManagerCompat.setDynamicShortcuts(context, infos)
}
