package followers

import livedata.addAll
import network.data

class SearchFollowersCoroutine(private val viewModel: FollowersViewModel, private val query:String) {
    suspend operator fun invoke() {
        val result = viewModel.followerRepository.searchFollowers(query)
        // Results are added to the current list rather than replacing it. Pagination is
        // overwritten by the search response.
        result.data?.let {
            viewModel.pagination = it.pagination
            viewModel._followers.addAll(it.items)
        }
    }
}
