package app.coroutine2

/** The app's view-model base, under the name the main screen's view model extends it. */
typealias ScopedViewModel = viewmodel.ScopedViewModel
