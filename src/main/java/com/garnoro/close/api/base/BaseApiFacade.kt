package com.garnoro.close.api.base

import com.garnoro.close.api.converter.FailureConverter

// Whenever a call failed it will convert the ApiFailure to a Failure before passing it on
open class BaseApiFacade {
	/**
	 * The caller's callback only ever receives the converted Failure, never the ApiFailure.
	 */
	fun baseFailureCallback(failureCallback: (Failure) -> Unit): (ApiFailure) -> Unit = { apiFailure ->
		val failure = FailureConverter.convertApiFailureToFailure(apiFailure)
		failureCallback(failure)
	}
}
