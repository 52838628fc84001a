// Stand-in for shrunk internals of Glide merged under one name the code calls: the data rewinders that
// let several decoders read the same source from its start (the InputStream rewinder over a pooled
// buffered stream, and the ParcelFileDescriptor rewinder).
package com.bumptech.glide.load.data

import android.os.ParcelFileDescriptor
import android.system.Os
import android.system.OsConstants
import java.io.InputStream
import pool.BytePool
import pooling.PooledInputStream

class i_2 {
    /** The pooled stream of a stream rewinder, marked at its start; reset() rewinds it. */
    @JvmField
    val b: PooledInputStream?

    private val descriptor: ParcelFileDescriptor?

    constructor(stream: InputStream, pool: BytePool) {
        val pooled = PooledInputStream(stream, pool)
        pooled.mark(MARK_READ_LIMIT)
        b = pooled
        descriptor = null
    }

    constructor(descriptor: ParcelFileDescriptor) {
        b = null
        this.descriptor = descriptor
    }

    /** Seeks the file descriptor back to offset 0 and returns it. */
    fun e(): ParcelFileDescriptor {
        val fd = checkNotNull(descriptor) { "Not a file descriptor rewinder" }
        Os.lseek(fd.fileDescriptor, 0, OsConstants.SEEK_SET)
        return fd
    }

    private companion object {
        /** How far a decoder may read before the start mark is lost. */
        const val MARK_READ_LIMIT = 5 * 1024 * 1024
    }
}
