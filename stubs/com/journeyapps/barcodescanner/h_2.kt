// Stand-in for a shrunk multi-purpose holder class under the name the code calls: kind 0 holds the
// network-time library's shared-preferences cache; kind 2 is a dependency-injection container's
// logger, holding the lowest level it shows; kind 12 holds one float animation used for every
// dimension of a vector; kind 11 is an image-loader target that writes the loaded image into the
// Ref.ObjectRef it holds; kind 1 holds the chat shop's payment API.
package com.journeyapps.barcodescanner

import android.content.Context
import android.util.Log
import animation.FloatAnimation
import animation.FloatAnimations
import coil3.Image
import coil3.target.Target
import kotlin.jvm.internal.Ref
import org.koin.core.logger.Level

class h_2(
    /** Which use this holder serves. */
    @JvmField val a: Int,
    /** The held value. */
    @JvmField var b: Any?
) : FloatAnimations, Target {

    /** Kind 1: the chat shop's payment API, as the payment repository and the buy flow hold it. */
    constructor(paymentApiFacade: com.garnoro.close.api.facade.PaymentApiFacade) : this(1, paymentApiFacade)

    /** The network-time cache: a private shared-preferences file. */
    constructor(context: Context) : this(
        0,
        context.getSharedPreferences("com.instacart.library.truetime.shared_preferences", Context.MODE_PRIVATE)
    )

    /** As a logger: true when messages at [level] are shown, that is [level] is at least the one held in [b]. */
    fun F(level: Level): Boolean = (b as Level) <= level

    /** As a logger: shows [message] at [level] unless that level is below the one held in [b]. */
    fun E(level: Level, message: String) {
        if (F(level)) {
            val priority = when (level) {
                Level.DEBUG -> Log.DEBUG
                Level.INFO -> Log.INFO
                Level.WARNING -> Log.WARN
                else -> Log.ERROR
            }
            Log.println(priority, LOG_TAG, message)
        }
    }

    /** As a logger: shows [message] at debug level. */
    fun C(message: String) {
        E(Level.DEBUG, message)
    }

    /** The same animation serves every index. */
    override fun get(index: Int): FloatAnimation = b as FloatAnimation

    /** As a target: the loaded [result] goes into the held ref. */
    override fun onSuccess(result: Image) {
        @Suppress("UNCHECKED_CAST")
        (b as Ref.ObjectRef<Any?>).element = result
    }

    private companion object {
        /** The tag the container's log lines carry. */
        const val LOG_TAG = "[Koin]"
    }
}
