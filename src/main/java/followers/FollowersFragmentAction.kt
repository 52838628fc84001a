/*
 * Applies one of two updates to a FollowersFragment, chosen by index. Index 0 puts a Boolean into
 * the refresh spinner. Any other index submits a list to the adapter, adding a "load_next" marker
 * that the adapter renders as a loading row.
 */
package followers

import nu.veldezo.event_core.feature.followers.FollowersFragment

class FollowersFragmentAction(
    private val fragment: FollowersFragment,
    private val index: Int,
) : Function1<Any?, Unit>  {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> fragment.binding.refreshLayout.isRefreshing = p1 as Boolean

            else -> {
                val items = p1 as List<*>
                // The marker is added only while pagination names a next page, so no loading row
                // appears after the last page.
                val hasMore = fragment.viewModel.pagination?.links?.next != null
                val updatedList = buildList<Any?> {
                    addAll(items)
                    if (hasMore) add("load_next")
                }
                fragment.followersAdapter.submitList(updatedList)
            }
        }
    }
}
