/*
 * Implements a set of unrelated interfaces with small concrete behaviors: logging profile
 * installer results, allocating and recycling bitmaps, creating SHA-256 digest containers and
 * reading a monotonic clock. The remaining hooks are empty. The view constructor picks a window
 * insets helper by API level, and the no-arg constructor does nothing. Access token removal
 * records a marker in the shared TokenCache store after a LoggingSettings check.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.camera.core.impl.W_2
import app.bitmap.BitmapRecycler
import app.cache.KeyUpdater
import app.clock.Clock
import app.collections.ArrayUtils
import app.diskcache.DigestContainer
import app.facebook.TokenCache
import app.futures.FutureUtils
import app.futures.NullFuture
import app.legacy.LegacyViewHelper
import app.pool.PoolFactory
import app.sdk.LoggingSettings
import app.window.WindowInsetsHelper
import com.facebook.LoggingBehavior
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Collections

open class ProfileInstallerBridge : kotlin.reflect.jvm.internal.impl.protobuf.r_2, KeyUpdater,
    BitmapRecycler, PoolFactory, androidx.camera.core.impl.o, androidx.profileinstaller.c_2,
    Clock {

    constructor(view: View) {
        // On API 30 and above the view goes to a WindowInsetsHelper; older levels use
        // LegacyViewHelper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsHelper(view).view = view
        } else {
            LegacyViewHelper(view)
        }
    }

    constructor()

    override fun H(config: androidx.camera.core.impl.x_2?) {
    }

    override fun L(): Rect = Rect()

    override fun P(i: Int) {}

    override fun W(value: W_2?) {
    }

    /**
     * Ignores its arguments and returns an already-completed future holding an empty list.
     */
    override fun X(list: ArrayList<*>?, i: Int, i2: Int): com.google.common.util.concurrent.g_2 {
        return FutureUtils.immediate(Collections.emptyList<Any>())
    }

    override fun a(i: Int) {}

    /**
     * Every call allocates a fresh bitmap; obtain and obtainDirty behave the same here.
     */
    override fun obtain(i: Int, i2: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(i, i2, config)
    }

    override fun b0(z: Boolean): com.google.common.util.concurrent.g_2 {
        return NullFuture.instance
    }

    override fun update(bArr: ByteArray, obj: Any?, messageDigest: MessageDigest) {
    }

    /**
     * After this call the bitmap's pixels are freed and it must not be drawn again.
     */
    override fun release(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Elapsed time since boot, which does not jump when the wall clock is changed.
     */
    override fun now(): Long = SystemClock.elapsedRealtime()

    override fun f(i: Int, serializable: Serializable?) {
        // Maps result codes to their ProfileInstaller names; codes without a name, such as 9, log
        // an empty message.
        val str = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (i) {
            // Codes 6 to 8 are logged as errors with the serializable as the cause, so it must be
            // null or a Throwable or the cast throws.
            6, 7, 8 -> {
                Log.e("ProfileInstaller", str, serializable as Throwable?)
            }

            else -> {
                Log.d("ProfileInstaller", str)
            }
        }
    }

    override fun f0(): androidx.camera.core.impl.x_2? = null

    override fun obtainDirty(i: Int, i2: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(i, i2, config)
    }

    override fun create(): Any {
        try {
            // Each call wraps a new SHA-256 digest; a missing algorithm is rethrown as an
            // unchecked RuntimeException.
            return DigestContainer(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    override fun i() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun j() {}

    override fun r0() {}

    fun describeComponents(vararg components: Any?): String {
        // Passes this instance's hash code followed by ", " to ArrayUtils.joinToString with the
        // components.
        return ArrayUtils.joinToString(components, null, "${hashCode()}, ", null, null, 61)
    }

    @Synchronized
    fun removeAccessToken(accessToken: String) {
        LoggingSettings.check(LoggingBehavior.INCLUDE_ACCESS_TOKENS)
        // Nested locking on the same monitor as the synchronized method is reentrant, so it cannot
        // deadlock itself.
        synchronized(this) {
            TokenCache.store.put(accessToken, "ACCESS_TOKEN_REMOVED")
        }
    }

    companion object {

        @JvmStatic
        fun logToBehavior(
            behavior: LoggingBehavior,
            tag: String,
            string: String,
        ) {
            LoggingSettings.check(behavior)
        }

        @JvmStatic
        fun logFormatted(
            behavior: LoggingBehavior,
            tag: String,
            format: String?,
            vararg args: Any?,
        ) {
            LoggingSettings.check(behavior)
        }

        @JvmStatic
        fun log(
            behavior: LoggingBehavior,
            tag: String,
            string: String,
        ) {
            // Delegates to logToBehavior with the same arguments.
            logToBehavior(behavior, tag, string)
        }
    }
}
