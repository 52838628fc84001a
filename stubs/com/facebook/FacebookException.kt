// Stand-in for the Facebook SDK's FacebookException, which is not served here.
package com.facebook

/** An error reported by the Facebook SDK. */
open class FacebookException(message: String?) : RuntimeException(message)
