// Stand-in for shrunk Compose runtime helpers under the name the code calls: Updater.set,
// rememberUpdatedState and LaunchedEffect.
package app.dispatch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Updater {
    /** Sets [value] on the current node through [setter] when the node is new or the value changed. */
    @JvmStatic
    fun <N, V> set(composer: ComposerImpl, value: V, setter: (N, V) -> Unit) {
        runtime.NodeUpdater.set(composer, value, setter)
    }

    /** A state remembered in the composition that always holds the latest [value]. */
    @JvmStatic
    fun <T> rememberUpdatedState(value: T, composer: ComposerImpl): MutableState<T> {
        composer.startReplaceGroup(UPDATED_STATE_KEY)
        var state = composer.rememberedValue()
        if (state === ComposerEmpty.EMPTY) {
            state = mutableStateOf(value)
            composer.updateRememberedValue(state)
        }
        @Suppress("UNCHECKED_CAST")
        state as MutableState<T>
        state.value = value
        composer.end(false)
        return state
    }

    /**
     * Runs [effect] (a suspending block on a coroutine scope) while this place stays in the
     * composition, on the main thread. When any of [keys] changes, the running effect is
     * cancelled and started again; it is cancelled for good when the place leaves the composition.
     */
    @JvmStatic
    fun launchedEffect(keys: Array<Any?>, effect: Function2<*, *, *>, composer: ComposerImpl) {
        // The group is keyed by the number of keys too, so its slots line up with them.
        composer.startGroup(LAUNCHED_EFFECT_KEY, 0, keys.size, null)
        var invalid = false
        for (key in keys) invalid = invalid or composer.changed(key)
        val remembered = composer.rememberedValue()
        if (invalid || remembered === ComposerEmpty.EMPTY) {
            @Suppress("UNCHECKED_CAST")
            composer.updateRememberedValue(Effect(effect as suspend CoroutineScope.() -> Unit))
        }
        composer.endGroup(false)
    }

    /** Launches its block once remembered and cancels it once forgotten or abandoned. */
    private class Effect(private val block: suspend CoroutineScope.() -> Unit) : RememberObserver {
        private var job: Job? = null

        override fun onRemembered() {
            job?.cancel()
            job = CoroutineScope(Dispatchers.Main.immediate).launch(block = block)
        }

        override fun onForgotten() {
            job?.cancel()
            job = null
        }

        override fun onAbandoned() {
            onForgotten()
        }
    }

    private const val UPDATED_STATE_KEY = -1519448286
    private const val LAUNCHED_EFFECT_KEY = 1036442245
}
