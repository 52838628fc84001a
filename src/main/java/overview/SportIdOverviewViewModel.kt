package overview

/** The SportID picture view model as the first-commit Koin definitions name it: the built [app.image.ImageViewModel]. */
typealias SportIdOverviewViewModel = app.image.ImageViewModel
