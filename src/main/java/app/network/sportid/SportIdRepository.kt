package app.network.sportid

/**
 * Access to the SportID service, injected where its endpoints are needed.
 */
class SportIdRepository(val userApi: SportIdUserApi)
