package network

/** The data of a successful call, or null when the call failed. */
fun <T> ApiResponse<T>.unwrap(): T? = data
