// Stand-in for a shrunk class that the shrinker merged from four library classes:
// - the camera stack's output-size corrector: m removes the sizes a device quirk excludes for a
//   format and adds the sizes it supports beyond what the map reports;
// - Room's EntityUpsertionAdapter: b is the insertion adapter, c the update adapter, and q is its
//   uniqueness check, which lets only a unique/primary-key conflict fall back to the update;
// - below API 28, the camera stack's wrapper of a capture session with the extra parameters (the
//   handler) that those levels need;
// - the browser's CustomTabsIntent: b is the launch intent, c the start animation bundle.
package com.google.android.gms.internal.measurement

import android.database.sqlite.SQLiteConstraintException
import android.hardware.camera2.CameraCaptureSession
import android.util.Size

class K1_2 private constructor(
    private val excluded: Map<Int, List<Size>>,
    private val extra: Map<Int, List<Size>>,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) {
    constructor(excluded: Map<Int, List<Size>>, extra: Map<Int, List<Size>>) : this(excluded, extra, null, null)

    /** [insertionAdapter] and [updateAdapter] of an upsert; [mergedKind] tags the merged class's role. */
    constructor(insertionAdapter: Any, mergedKind: Int, updateAdapter: Any) :
        this(emptyMap(), emptyMap(), insertionAdapter, updateAdapter)

    /** A custom tab's launch [intent] in b and its start animation [startAnimationBundle] in c. */
    constructor(intent: android.content.Intent, startAnimationBundle: android.os.Bundle?) :
        this(emptyMap(), emptyMap(), intent, startAnimationBundle)

    /** The capture [session] in b and its level-specific [params] in c. */
    constructor(session: CameraCaptureSession?, params: Any?) : this(emptyMap(), emptyMap(), session, params)

    fun m(sizes: Array<Size>, format: Int): Array<Size> {
        val result = LinkedHashSet<Size>(sizes.asList())
        excluded[format]?.let { result.removeAll(it.toSet()) }
        extra[format]?.let { result.addAll(it) }
        return result.toTypedArray()
    }

    companion object {
        /**
         * Rethrows [e] unless it reports a unique or primary-key conflict (SQLite extended codes
         * 2067 and 1555), the only conflicts an upsert turns into an update.
         */
        @JvmStatic
        fun q(e: SQLiteConstraintException) {
            val message = e.message ?: throw e
            if (!message.contains("unique", ignoreCase = true) && !message.contains("2067") &&
                !message.contains("1555")
            ) {
                throw e
            }
        }
    }
}
