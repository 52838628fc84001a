package subscribe

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import subscription.SubscribeViewModel

/**
 * The purchase started from the subscribe screen, as a block launched in the view model's scope:
 * buys the selected option, or the first one when none is selected.
 */
class SubscribeViewModelJob(
    private val viewModel: SubscribeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.purchaseSelectedOption()
    }
}
