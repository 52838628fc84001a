// Stand-in for shrunk outlined helpers merged under the name the code calls: a step of a generated hashCode, the body of Compose's
// Updater.set once its caller has found the value new or changed, a layout inflation into a parent,
// string concatenations of two and three parts and the worker-thread check of an upload callback.
package androidx.camera.camera2.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch.ComposerImpl
import com.google.android.gms.measurement.internal.G1_2

object u_2 {
    /** Remembers [remembered] in the slot just read and applies [value] to the current node through [setter]. */
    @JvmStatic
    fun <N, V> u(remembered: Int, composer: ComposerImpl, value: V, setter: (N, V) -> Unit) {
        composer.updateRememberedValue(remembered)
        composer.apply(value, setter)
    }

    /**
     * Inflates [layoutId] with the inflater of [context]'s context, laid out for [root]; the view is
     * added to [root] only when [attach] is set.
     */
    @JvmStatic
    fun f(context: ViewGroup, layoutId: Int, root: ViewGroup?, attach: Boolean): View =
        LayoutInflater.from(context.context).inflate(layoutId, root, attach)

    /** [builder] with [first] and then [second] appended, as a string. */
    @JvmStatic
    fun q(builder: StringBuilder, first: String?, second: String?): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    /** Fails unless called on [scheduler]'s worker thread, where upload results are handled. */
    @JvmStatic
    fun B(scheduler: G1_2) {
        scheduler.m1()
    }

    /** [prefix] followed by [value], as a string. */
    @JvmStatic
    fun j(value: Any?, prefix: String): String = prefix + value

    /** [first] followed by [second]. */
    @JvmStatic
    fun m(first: String, second: String): String = first + second

    /** [prefix], [value] and [suffix] joined, as a string. */
    @JvmStatic
    fun i(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /** One step of a generated hashCode: ([hash] plus the hash of [value]) times [multiplier]. */
    @JvmStatic
    fun e(hash: Int, multiplier: Int, value: Long): Int = (hash + value.hashCode()) * multiplier

    /** The five parts joined with nothing between them. */
    @JvmStatic
    fun n(a: String, b: String, c: String, d: String, e: String): String = a + b + c + d + e

    /** Fails with a NullPointerException when [value] is null, as a checked cast of a created instance. */
    @JvmStatic
    fun C(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
