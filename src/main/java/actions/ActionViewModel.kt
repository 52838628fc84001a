package actions

import viewmodel.ScopedViewModel

/**
 * A view model whose screen actions run as [ActionViewModelJob]s launched in its scope, so they
 * stop when the screen's view model is cleared.
 */
open class ActionViewModel : ScopedViewModel()
