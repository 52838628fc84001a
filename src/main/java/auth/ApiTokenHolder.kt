package auth

/**
 * The API token of the chat user, restored from preferences at start and sent with API calls.
 * Null while no user is signed in.
 */
object ApiTokenHolder {
    @Volatile
    @JvmStatic
    var token: String? = null
}
