package api

/** The SportID account API as the first-commit Koin definitions name it: the built [app.network.sportid.LocationApi]. */
typealias SportIdAccountApi = app.network.sportid.LocationApi
