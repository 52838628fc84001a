/*
 * Turns a row's RecyclerView into a nested list of SponsorAdapter items, using a
 * RatioLayoutManager and spacing between items; item clicks are passed on to onClick.
 */
package app.holders

import timeline.SponsorAdapter
import androidx.recyclerview.widget.RecyclerView
import bindings.CategoryBinding
import nu.veldezo.event_core.components.RatioLayoutManager

internal class RatioListViewHolder(
    val binding: CategoryBinding,
    isDark: Boolean,
    val onClick: (Any?) -> Unit
) : RecyclerView.ViewHolder(binding.root),
    BindProfileSetupStepStyleBase {

    val layoutManager = RatioLayoutManager(binding.root.context, 1f / 2f)
    val adapter = SponsorAdapter(isDark) { item ->
        this.onClick(item)
    }

    init {
        binding.root.also { recyclerView ->
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            // Mode 0 falls to the else branch of SpacingItemDecoration, which puts spacing_medium
            // to the left of every item after the first.
            recyclerView.addItemDecoration(SpacingItemDecoration(recyclerView, mode = 0))
        }
    }

    override fun layoutManager(): androidx.recyclerview.widget.a_2 = layoutManager

    companion object {
        const val TYPE = 0
    }
}
