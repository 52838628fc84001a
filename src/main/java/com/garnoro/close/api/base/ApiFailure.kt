package com.garnoro.close.api.base

import Zg.E_2
import oh.h_2
import ti.d_2

/**
 * code, message and call stay null unless a constructor sets them, so any of them may be missing
 * when printed.
 */
class ApiFailure(
	/** The failure type property indicates the type of the failure */
	val failureType: ApiFailureType
) {

	/** The raw http code that was returned. If the error was due to a http failure */
	var code: Long? = null

	/** The raw http body that was returned. If the error was due to a http failure */
	var message: String? = null

	/** The raw call that was made. If the error was due to a http failure */
	var call: d_2<*>? = null

	constructor(failureType: ApiFailureType, code: Long?, message: String?, call: d_2<*>) : this(failureType) {
		this.code = code
		this.message = message
		this.call = call
	}

	constructor(failureType: ApiFailureType, code: Long?, message: String?) : this(failureType) {
		this.code = code
		this.message = message
	}

	constructor(failureType: ApiFailureType, message: String?, call: d_2<*>) : this(failureType) {
		this.message = message
		this.call = call
	}

	constructor(failureType: ApiFailureType, message: String?) : this(failureType) {
		this.message = message
	}

	/**
	 * Renders the request body with token values cut to their first 4 characters and pub_key
	 * values to their last 16, e.g. "token":"abcd...hidden". Any error while reading it gives an
	 * empty string instead of a throw.
	 */
	private fun callToString(call: d_2<*>?): String {
		return try {
			val buffer = h_2()
			(call?.w()?.e as E_2?)?.c(buffer)
			buffer.g0()
				.replace(Regex("\"token\"\\s*:\\s*\"([^\"]{4})[^\"]*\""), "\"token\":\"$1...hidden\"")
				.replace(Regex("\"pub_key\"\\s*:\\s*\"[^\"]*([^\"]{16})\""), "\"pub_key\":\"hidden...$1\"")
		} catch (ex: Throwable) {
			""
		}
	}

	override fun toString() = "ApiFailure(failureType=$failureType, code=$code, message=$message, call=${callToString(call)})"
}
