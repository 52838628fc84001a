package app.base

/** The app's view-model base under the package the settings and profile view models import it from. */
typealias ScopedViewModel = viewmodel.ScopedViewModel
