/*
 * Looks up Throwable's public addSuppressed(Throwable) method by reflection once, when the object
 * is first used, and exposes it as addSuppressedMethod, which stays null if no such method exists.
 */
package app.reflect2

import java.lang.reflect.Method

internal object SuppressionSupport {
	@JvmField
	val addSuppressedMethod: Method?
	
	init {
		val methods = Throwable::class.java.methods
		addSuppressedMethod = findMethod(methods)
		// getSuppressed is searched for as well, but the result is not kept
		var i = 0
		while (i < methods.size && methods[i].name != "getSuppressed") {
			i++
		}
	}
	
	private fun findMethod(methods: Array<Method>): Method? {
		val size = methods.size
		var i = 0
		while (i < size) {
			val method = methods[i]
			if (method.name != "addSuppressed") {
				i++
			} else {
				val parameterTypes = method.parameterTypes
				val size2 = parameterTypes.size
				// Only an overload with a single parameter can match.
				val addSuppressed = if (size2 == 1) parameterTypes[0] else null
				if (addSuppressed == Throwable::class.java) {
					return method
				}
				i++
			}
		}
		return null
	}
}
