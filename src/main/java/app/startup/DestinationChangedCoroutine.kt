package app.startup

import com.google.common.util.concurrent.b_2
import kotlinx.coroutines.CoroutineScope

/**
 * Runs after each destination change of the main screen: a signed-in user's profile is reloaded,
 * so the screen just opened shows the current one.
 */
class DestinationChangedCoroutine(
    private val viewModel: StartupViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (b_2.C()) {
            viewModel.loadProfile()
        }
    }
}
