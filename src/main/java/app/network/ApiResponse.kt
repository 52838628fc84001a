package app.network

/** A call's outcome as the participant sheet's syncs read it: the app's ApiResponse of any value. */
typealias ApiResponse = network.ApiResponse<Any?>
