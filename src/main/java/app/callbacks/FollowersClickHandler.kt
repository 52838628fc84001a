package app.callbacks

import followers.FollowersAdapter
import selfie.action.SelfieActionAdapter
import shortcut.ShortcutListAdapter
import timeline.ShortcutAdapter
import timeline.SponsorAdapter
import ui.cards.SponsorListAdapter

/**
 * The row taps of several lists, picked by [kind]; [target] is the adapter (or callback) that kind
 * expects, so a mismatched pair throws ClassCastException.
 * - 1: a row of [SelfieActionAdapter]: its action goes to the adapter's listener.
 * - 4: a follower row of [FollowersAdapter]: its follower goes to the adapter's onFollowerClick.
 * - 19: a row of [ShortcutListAdapter]: its shortcut goes to the adapter's onClick.
 * - 28: a shortcut of [ShortcutAdapter] (the home's shortcuts row): it goes to the adapter's onItemClick.
 * - 29: a row of [SponsorAdapter]: its sponsor goes to the adapter's onSponsorClick.
 * - 21: a sponsor card of a [SponsorListAdapter]: its sponsor goes to the adapter's callback.
 * - 22: a sponsor handed up from a category row goes to the category [SponsorListAdapter]'s callback.
 * - 23: a sponsor of a nested card list goes on to [target], the category list's handler.
 * - 30: hands the tapped item itself to [target], a one-argument function.
 * The position kinds ignore taps on a position the current list no longer has.
 */
class FollowersClickHandler(val kind: Int, val target: Any?) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val adapter = target as SelfieActionAdapter
                val item = adapter.currentList.getOrNull(value as Int) ?: return
                adapter.listener.invoke(item)
            }
            4 -> {
                val adapter = target as FollowersAdapter
                val item = adapter.currentList.getOrNull(value as Int) ?: return
                adapter.onFollowerClick.invoke(item)
            }
            19 -> {
                val adapter = target as ShortcutListAdapter
                val item = adapter.currentList.getOrNull(value as Int) ?: return
                adapter.onClick.invoke(item)
            }
            28 -> {
                val adapter = target as ShortcutAdapter
                val item = adapter.currentList.getOrNull(value as Int) ?: return
                adapter.onItemClick.invoke(item)
            }
            29 -> {
                val adapter = target as SponsorAdapter
                val item = adapter.currentList.getOrNull(value as Int) ?: return
                adapter.onSponsorClick.onSponsorClick(item)
            }
            21 -> {
                val adapter = target as SponsorListAdapter
                val item = adapter.currentList.getOrNull(value as Int) ?: return
                adapter.binding.invoke(item)
            }
            22 -> (target as SponsorListAdapter).binding.invoke(value)
            23 -> (target as FollowersClickHandler).invoke(value)
            30 -> (target as (Any?) -> Any?).invoke(value)
            else -> throw IllegalArgumentException("Unknown click handler kind $kind")
        }
    }
}
