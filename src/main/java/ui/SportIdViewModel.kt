package ui

/** The SportID sign-in view model as the first-commit Koin definitions name it: the built [app.auth.AuthViewModel]. */
typealias SportIdViewModel = app.auth.AuthViewModel
