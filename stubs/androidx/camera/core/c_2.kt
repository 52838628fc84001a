// Stand-in for a shrunk class that merges static helpers of several libraries, under the name the
// code calls: Glide's ImageHeaderParserUtils.getType for a buffer and for a stream, and Koin's
// Scope.getViewModel; Compose's Int.sp; and a guarded NavController.navigate(NavDirections).
package androidx.camera.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.z0_2
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.bumptech.glide.load.ImageHeaderParser
import header.HeaderParser
import java.io.InputStream
import java.nio.ByteBuffer
import kotlin.reflect.KClass
import pool.BytePool
import pooling.PooledInputStream
import text.TextStyle
import scoping.ScopeHandle

class c_2 {
    companion object {
        /** How far a parser may read into a stream before the stream is reset for the next one. */
        private const val MARK_READ_LIMIT = 5 * 1024 * 1024

        /**
         * The type the first parser in [parsers] recognises in [buffer], or UNKNOWN. The buffer is
         * rewound after every parser, so each one reads from the start.
         */
        @JvmStatic
        fun t(parsers: ArrayList<HeaderParser>, buffer: ByteBuffer?): ImageHeaderParser.ImageType {
            if (buffer == null) {
                return ImageHeaderParser.ImageType.UNKNOWN
            }
            for (parser in parsers) {
                val type = try {
                    parser.parseType(streams.BufferStream(buffer))
                } finally {
                    buffer.rewind()
                }
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN
        }

        /**
         * The type the first parser in [parsers] recognises in [stream], or UNKNOWN. A stream without
         * mark support is wrapped in a pooled stream over [pool]; the stream is reset after every
         * parser.
         */
        @JvmStatic
        fun s(parsers: ArrayList<HeaderParser>, stream: InputStream?, pool: BytePool): ImageHeaderParser.ImageType {
            if (stream == null) {
                return ImageHeaderParser.ImageType.UNKNOWN
            }
            val readable: InputStream = if (stream.markSupported()) stream else PooledInputStream(stream, pool)
            readable.mark(MARK_READ_LIMIT)
            for (parser in parsers) {
                val type = try {
                    parser.parseType(readable)
                } finally {
                    readable.reset()
                }
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN
        }

        /**
         * The ViewModel of class [clazz] in the store of the owner [owner] produces. When the store has
         * none yet, it is resolved from [scope] with [qualifier] and the parameters [parameters]
         * produces. A qualified ViewModel is kept in the store under the qualifier's text.
         */
        @JvmStatic
        fun u(
            scope: ScopeHandle,
            qualifier: gi.a_2?,
            owner: lc.a_2,
            clazz: rc.d_2,
            parameters: lc.a_2?
        ): z0_2 {
            @Suppress("UNCHECKED_CAST")
            val viewModelClass = clazz as KClass<out ViewModel>
            val store = (owner.b() as ViewModelStoreOwner).viewModelStore
            val factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return scope.a(qualifier, parameters, clazz) as T
                }
            }
            val provider = ViewModelProvider(store, factory)
            return if (qualifier != null) {
                provider[qualifier.toString(), viewModelClass.java]
            } else {
                provider[viewModelClass.java]
            }
        }

        /** [value] sp as Compose packs a TextUnit. */
        @JvmStatic
        fun r(value: Int): Long = TextStyle.sp(value.toFloat())

        /** [value] sp as Compose packs a TextUnit, for fractional sizes. */
        @JvmStatic
        fun q(value: Double): Long = TextStyle.sp(value.toFloat())

        /**
         * Navigates [navController] with [directions] when the current destination (or the graph,
         * before any destination is shown) has its action; otherwise nothing happens, so a repeated
         * tap after the screen changed does not throw.
         */
        @JvmStatic
        fun z(navController: NavController, directions: NavDirections) {
            val node = navController.currentDestination ?: navController.graph
            if (node.getAction(directions.actionId) != null) {
                navController.navigate(directions)
            }
        }
    }
}
