package app.viewmodel

/** The app's view-model base, under the name the participant sheet's view model extends it. */
typealias ScopedViewModel = viewmodel.ScopedViewModel
