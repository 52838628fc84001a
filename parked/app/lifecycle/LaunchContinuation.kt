// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lifecycle

import app.util2.SportUiUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.y_2

class LaunchContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
	@JvmField
	var ref: y_2? = null
	@JvmField
	var result: Any? = null
	@JvmField
	var label: Int = 0
	
	/**
	 * On each resumption, stores the outcome in result and reenters SportUiUtils.scanBarcode with
	 * this object as its continuation and null for its three other arguments.
	 */
	override fun invokeSuspend(data: Result<Any?>): Any? {
		result = data
		// Sets the sign bit of label and keeps its lower bits.
		label = label or Integer.MIN_VALUE
		return SportUiUtils.scanBarcode(null, null, null, this)
	}
}
