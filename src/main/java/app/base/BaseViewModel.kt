package app.base

/** The race replay's name for the app's base view model. */
typealias BaseViewModel = base.BaseViewModel
