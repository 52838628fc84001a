// Stand-in for Bugsnag's EventInternal under the name the code calls: one report of [error] with its
// chain of causes (each an error with its class, message and stack frames) and its metadata.
package com.bugsnag.android

import app.crash.CrashConfig

class P_2(
    error: Throwable,
    config: CrashConfig,
    @JvmField val severityReason: z0_2,
    /** The metadata the event carries. */
    @JvmField val c: m0_2,
    @JvmField val featureFlags: Z_2,
) : c0_2 {

    /** The error and each of its causes, outermost first. */
    @JvmField
    val errors: List<J> = generateSequence(error) { it.cause }.map { cause ->
        val frames = cause.stackTrace.map { frame ->
            mapOf("method" to "${frame.className}.${frame.methodName}", "file" to frame.fileName, "lineNumber" to frame.lineNumber)
        }
        J(K_2(cause.javaClass.name, cause.message, C0_2(frames), ErrorType.ANDROID), i0_2())
    }.toList()

    override fun toStream(writer: d0_2) {
        writer.g()
        writer.q("exceptions")
        writer.H(errors, false)
        writer.q("metaData")
        c.toStream(writer)
        writer.o()
    }
}
