package app.settings

import app.coroutine2.CoroutineScopeHolder
import nu.veldezo.event_core.feature.main.MainActivity

/** The main screen's data sync, which a settings change refreshes. */
val MainActivity.mainVMDelegate: CoroutineScopeHolder
    get() = viewModel.syncManager
