/*
 * Zero-argument function that always returns null; NULL_FUNCTION is one shared instance.
 */
package app.image2

class NullFunction : Function0<Nothing?> {

    override fun invoke(): Nothing? = null

    companion object {
        val NULL_FUNCTION = NullFunction()
    }
}
