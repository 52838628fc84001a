/*
 * Shared factory whose every call returns a new, empty mutable map.
 */
package network.http

internal val MAP_FACTORY = object : Function0<MutableMap<Any?, Any?>> {
    override fun invoke(): MutableMap<Any?, Any?> {
        return mutableMapOf()
    }
}
