/*
 * Keeps a Compose-drawn list row together with its checked value and change callback.
 */
package timeline

import androidx.compose.ui.platform.ComposeView

import recycler.BaseViewHolder

class ToggleViewHolder(
    val composeView: ComposeView,
    val onCheckedChange: (Boolean) -> Unit,
    val checked: Boolean,
) : BaseViewHolder(composeView)
