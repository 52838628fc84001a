// Stand-in for Bugsnag's Device under the name the code calls: the device facts a report carries,
// written as JSON members.
package com.bugsnag.android

import app.chat.holder.MessageBinding

open class B_2(
    @JvmField val buildInfo: MessageBinding,
    @JvmField val cpuAbi: Array<String>?,
    @JvmField val jailbroken: Boolean?,
    @JvmField val id: String?,
    @JvmField val locale: String?,
    @JvmField val totalMemory: Long?,
    @JvmField val runtimeVersions: Map<String, Any?>?,
) {
    /** Writes the device's members into the open object of [stream]. */
    open fun a(stream: d0_2) {
        stream.q("cpuAbi")
        stream.H(cpuAbi?.toList(), false)
        stream.q("jailbroken")
        stream.H(jailbroken, false)
        stream.q("id")
        stream.I(id)
        stream.q("locale")
        stream.I(locale)
        stream.q("totalMemory")
        stream.E(totalMemory)
        stream.q("runtimeVersions")
        stream.H(runtimeVersions, false)
    }
}
