package app.auth

import network.ApiResponse
import result.LoginResult

/** One identity server call's outcome, as the login and registration coroutines read it. */
internal typealias ResponseObject = ApiResponse<Any?>

/** The login outcomes that the login coroutine posts, in the login's result shape; the registration's are results.*. */
internal val LoginSuccess: LoginResult get() = LoginResult.Success
internal typealias LoginEmailTaken = LoginResult.EmailRequired
internal typealias LoginError = LoginResult.Failed
internal typealias RegisterSuccess = results.RegisterSuccess
internal typealias RegisterEmailResult = results.RegisterEmailResult
