package base

/** The app's view-model base (viewmodel.ScopedViewModel) under the package the participant screens import. */
typealias ScopedViewModel = viewmodel.ScopedViewModel
