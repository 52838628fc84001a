package app.event.refresh

/**
 * The name under which the device registration reaches the live screens' view model.
 */
typealias LiveViewModel = repository.LiveViewModel
