package timeline

import app.event.ui.ItemListSource
import nu.veldezo.event_core.data.model.Sponsor

/**
 * The taps of the home list's rows, picked by [kind]. A row hands its adapter position (or, for the
 * sponsor and partner lists (4, 5) and the shortcut chips (7), the tapped sponsor or shortcut); the
 * item there goes to the adapter's callbacks:
 * - 1: the live tracking button of a started participant goes to [UpdateAdapter.onSponsorClick];
 * - 8, 9: a single sponsor or partner row hands on its sponsor;
 * - every other kind hands the item itself to [UpdateAdapter.onParticipantClick].
 * Positions the current list no longer has are ignored.
 */
class ViewHolderAction(val adapter: UpdateAdapter, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val item = if (value is Int) adapter.currentList.getOrNull(value) ?: return else value
        when (kind) {
            1 -> adapter.onSponsorClick(item)
            8, 9 -> adapter.onParticipantClick((item as? ItemListSource)?.items?.firstOrNull() as? Sponsor ?: item)
            else -> adapter.onParticipantClick(item)
        }
    }
}
