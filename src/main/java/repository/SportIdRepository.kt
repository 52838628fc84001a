package repository

/** The SportID repository as the first-commit Koin definitions name it: the built [app.network.sportid.SportIdRepository]. */
typealias SportIdRepository = app.network.sportid.SportIdRepository
