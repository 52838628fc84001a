package app.api

/** The error codes the chat API sends in a failed answer's body. */
enum class ApiErrorCode {
    /** The access code's info was asked for, but no show has that code. */
    GET_ACCESS_CODE_INFO_SHOW_NOT_FOUND,
}
