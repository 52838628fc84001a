package app.settings

import app.main.MainActivityHolder
import kotlinx.coroutines.CoroutineScope

class LoadingFlagSetter : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: SettingsViewModel) : super()
     {
         this.viewModel = viewModel
     }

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
