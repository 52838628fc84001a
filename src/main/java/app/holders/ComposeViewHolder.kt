/*
 * Wraps a ComposeView as a RecyclerView row and carries a click callback for the adapter to
 * invoke.
 */
package app.holders

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

internal class ComposeViewHolder(
    val composeView: ComposeView,
    val onGetCloseInfoClicked: () -> Unit
) : RecyclerView.ViewHolder(composeView)
