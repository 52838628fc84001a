package storage

/** The SportID session storage as the first-commit Koin definitions name it: the built [app.session.SessionStore]. */
typealias SportIdStorage = app.session.SessionStore
