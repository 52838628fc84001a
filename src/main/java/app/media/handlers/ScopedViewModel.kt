package app.media.handlers

/** The app's view-model base, under the name the event list's view model extends it. */
typealias ScopedViewModel = viewmodel.ScopedViewModel
