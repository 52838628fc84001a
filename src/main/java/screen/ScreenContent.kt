package screen

import androidx.compose.runtime.Composer
import state.ScreenState

/**
 * Composes the content of [state] in its own restart group, so that a change read by the content
 * recomposes this screen alone. [changed] carries the caller's change flags.
 */
fun ScreenContent(state: ScreenState, composer: Composer, changed: Int) {
    val group = composer.startRestartGroup(-1468390719)
    state.content(group, changed and 14)
    group.endRestartGroup()?.updateScope { nextComposer, _ ->
        ScreenContent(state, nextComposer, A0.d_2.U(changed or 1))
    }
}
