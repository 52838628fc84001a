/*
 * Lists the three choices of the selfie action sheet, each pairing a drawable icon with a string
 * title resource.
 */
package nu.veldezo.event_core.feature.selfie_action

import nu.veldezo.event_core.R

enum class SelfieAction(val iconRes: Int, val titleRes: Int) {
    SHARE(R.drawable.ic_share, R.string.selfie_action_share),
    REMOVE(R.drawable.ic_remove_selfie, R.string.selfie_action_remove),
    NEW(R.drawable.ic_take_selfie, R.string.selfie_action_take_new)
}
