package app.settings

import app.startup.ActivityHolder as MainActivityHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadingFlagSetter : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: SettingsViewModel) : super()
     {
         this.viewModel = viewModel
     }

    /** The form a coroutine launch passes, with the continuation that this job does not use. */
    constructor(viewModel: SettingsViewModel, continuation: Continuation<*>?) : this(viewModel)

    /**
     * isLoading gets true before the refresh and false only after refresh(false) returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        this.viewModel.isLoading.l(true)
        // Only refreshes when a main activity is currently registered
        MainActivityHolder.activity?.mainVMDelegate?.refresh(false)
        this.viewModel.isLoading.l(false)
    }

    private val viewModel: SettingsViewModel
}
