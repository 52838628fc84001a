package nu.veldezo.sportid

/** The SportID configuration that the app declares in its dependency container; the login hands it to its view model. */
class SportIdConfig
