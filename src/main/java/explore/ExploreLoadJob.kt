package explore

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The explore screen's load, as a block launched in the view model's scope: loads the events again. */
class ExploreLoadJob(
    private val viewModel: ExploreViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
