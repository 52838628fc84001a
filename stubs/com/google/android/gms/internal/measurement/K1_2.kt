// Stand-in for the shrunk output-size corrector of the camera stack: m removes the sizes a device
// quirk excludes for a format and adds the sizes it supports beyond what the map reports.
package com.google.android.gms.internal.measurement

import android.util.Size

class K1_2(
    private val excluded: Map<Int, List<Size>>,
    private val extra: Map<Int, List<Size>>,
) {
    fun m(sizes: Array<Size>, format: Int): Array<Size> {
        val result = LinkedHashSet<Size>(sizes.asList())
        excluded[format]?.let { result.removeAll(it.toSet()) }
        extra[format]?.let { result.addAll(it) }
        return result.toTypedArray()
    }
}
