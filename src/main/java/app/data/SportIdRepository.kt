package app.data

/** The SportID repository under the package the profile image view model imports it from. */
typealias SportIdRepository = app.network.sportid.SportIdRepository
