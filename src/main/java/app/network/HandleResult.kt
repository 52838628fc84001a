package app.network

/** The value of a successful call, or null when it failed. */
fun <T> network.ApiResponse<T>.handleResult(): T? = data
