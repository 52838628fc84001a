package profile.startnumber

/** The server refused the start number with the HTTP status [code] (409 or 422). */
data class ServerError(val code: Int?) : LinkState {
    override val isLoading: Boolean
        get() = false
}
