// Stand-in for the shrunk logging facade of Timber (the forest of planted trees and the tree base
// class) under the name the code calls.
package yi

import android.util.Log

class a_2 private constructor() {

    /** A logging destination; [b] formats a debug message and hands it to [log]. */
    abstract class Tree {
        /** Logs a debug message; [args] are applied with String.format when present. */
        open fun b(message: String?, vararg args: Any?) {
            val text = when {
                message == null -> return
                args.isEmpty() -> message
                else -> String.format(message, *args)
            }
            log(Log.DEBUG, null, text, null)
        }

        /** Logs an error message with the [t] that caused it. */
        open fun d(t: Throwable?, message: String?) {
            log(Log.ERROR, null, message ?: "", t)
        }

        /** Writes one message; [tag] may be null, in which case the tree chooses one. */
        protected abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)
    }

    /** The tree that forwards every call to all planted trees. */
    class Forest internal constructor() : Tree() {
        override fun b(message: String?, vararg args: Any?) {
            for (tree in c) {
                tree.b(message, *args)
            }
        }

        override fun d(t: Throwable?, message: String?) {
            for (tree in c) {
                tree.d(t, message)
            }
        }

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            throw AssertionError("The forest forwards calls and never logs itself.")
        }
    }

    companion object {
        /** The forest; log calls go through it. Typed as a tree so planted trees compare with it. */
        @JvmField
        val a: Tree = Forest()

        /** The planted trees; changed only under its own lock, followed by a refresh of [c]. */
        @JvmField
        val b: ArrayList<Tree> = ArrayList()

        /** A copy of [b] read without locking. */
        @JvmField
        @Volatile
        var c: Array<Tree> = emptyArray()
    }
}
