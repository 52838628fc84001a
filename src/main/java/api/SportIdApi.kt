package api

/** The SportID user API as the first-commit Koin definitions name it: the built [app.network.sportid.UserApi]. */
typealias SportIdApi = app.network.sportid.UserApi
