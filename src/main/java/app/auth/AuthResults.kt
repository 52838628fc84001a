package app.auth

import network.ApiResponse
import result.LoginResult

/** One identity server call's outcome, as the login and registration coroutines read it. */
internal typealias ResponseObject = ApiResponse<Any?>

/** The login and registration outcomes that the coroutines post, in the login's result shape. */
internal val LoginSuccess: LoginResult get() = LoginResult.Success
internal typealias LoginEmailTaken = LoginResult.EmailRequired
internal typealias LoginError = LoginResult.Failed
internal val RegisterSuccess: LoginResult get() = LoginResult.Success
internal typealias RegisterEmailResult = LoginResult.EmailRequired
