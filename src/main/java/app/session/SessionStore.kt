package app.session

/** The signed-in session's store that the selfie view model is handed. */
class SessionStore
