package close

/** What the close-channel registration needs: the start's view model, which holds the application. */
typealias CloseChannelHelper = app.startup.StartupViewModel
