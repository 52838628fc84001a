package result


/** How a login ended: signed in, signed in but the e-mail still needs confirming, or refused with the server's error. */
sealed class LoginResult {
    object Success : LoginResult()
    data class EmailRequired(val email: String) : LoginResult()
    data class Failed(val error: nu.veldezo.shared.data.model.NetworkError?) : LoginResult()
}
