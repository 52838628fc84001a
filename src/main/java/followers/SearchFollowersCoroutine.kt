package followers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import livedata.addAll
import network.data

class SearchFollowersCoroutine(private val viewModel: FollowersViewModel, private val query:String) : suspend (CoroutineScope) -> Unit {
    /** The form in which a launch builds this block: [completion] is the compiled lambda's continuation slot, empty for a fresh block. */
    constructor(viewModel: FollowersViewModel, query: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, query)

    /** Run as a launched block: the same search. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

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
