/*
 * Handles the two buttons of the shortcut detail sheet. The action code chooses between opening
 * the loaded shortcut's URL and sharing an entity identifier built from the shortcut ID and the
 * current race ID.
 */
package shortcut

import android.view.View
import links.UrlLauncher
import L4.BitmapUtils
import event.state.EventState
import app.event.ui.EntityIdentifier
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment

class ShortcutDetailClickListener(val fragment: ShortcutDetailBottomSheetFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Action 0 opens the shortcut's URL, any other action shares the shortcut
        when (action) {
            0 -> {
                // The LiveData value is null until the query has delivered a row, so btnUrl is
                // read with a safe call and may reach openUrl as null.
                val shortcut = fragment.viewModel.shortcutSource.value
                UrlLauncher.openUrl(fragment, shortcut?.btnUrl)
            }
            else -> {
                val viewModel = fragment.viewModel
                val shortcutId = viewModel.shortcutId
                val entityId = EntityIdentifier(
                    "shortcut",
                    "shortcut_id",
                    shortcutId.toLong(),
                    EventState.raceId,
                    )
                val activity = fragment.requireActivity()
                BitmapUtils.share(activity, entityId)
            }
        }
    }
}
