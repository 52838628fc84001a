/*
 * Bundles static helpers that parse permission and error-code JSON, build a logging bundle, encode
 * socket packets into string keys, draw a line path and upload stored crash reports. The class
 * also implements several interfaces with fixed or empty answers, so an instance serves as a cache
 * that never stores, a wall-time clock and a source of unknown camera states. A shared error
 * classification is created lazily and served through the router property under a class-level
 * lock.
 */
package app.util

import android.graphics.Path
import android.os.Bundle
import androidx.camera.core.impl.CameraCaptureMetaData
import androidx.camera.core.impl.c0_2
import app.auth.AuthLoggerConfig
import app.cache.CacheKey
import app.clock.Clock
import app.collections.ListUtils
import app.collections.MapFactory
import app.common.ValuePair
import app.core.Capability
import app.crash.CrashReport
import app.diskcache.FileCache
import app.facebook.ErrorClassification
import app.facebook.ReportFileFilter
import app.facebook.SdkState
import app.ordering.SelectorComparator
import app.reports.ReportStore
import app.socket.PacketEncoder
import app.socket.SocketPacket
import app.support.RangeUtils
import app.support.ReportLoader
import app.sync.DispatchHolder
import app.upload.UploadCallback
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level
import kotlin.reflect.jvm.internal.impl.storage.k_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RequestUtils : kotlin.reflect.jvm.internal.impl.protobuf.r_2, FileCache, androidx.camera.core.impl.l_2,
    androidx.profileinstaller.c_2, Capability, Clock {

    constructor(storageManager: k_2) {
        val d = k_2.d
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    constructor()

    companion object {

        @JvmField
        var instance: RequestUtils? = null

        @JvmStatic
        @Throws(JSONException::class)
        fun parsePermissions(json: JSONObject): DispatchHolder {
            val permissionObj = json.getJSONObject("permissions").getJSONArray("data")
            val granted = mutableListOf<String>()
            val declined = mutableListOf<String>()
            val expired = mutableListOf<String>()
            for (i in 0 until permissionObj.length()) {
                val perObj = permissionObj.optJSONObject(i)
                val permission = perObj.optString("permission")
                // Entries with an empty name, or named "installed", are skipped before their
                // status is read.
                if (permission.isEmpty() || "installed" == permission) {
                    continue
                }
                // Any status other than the three listed leaves the permission out of every list.
                when (perObj.optString("status")) {
                    "granted" -> granted.add(permission)
                    "declined" -> declined.add(permission)
                    "expired" -> expired.add(permission)
                }
            }
            val holder = DispatchHolder(7, false)
            holder.grantedPermissions = granted
            holder.declinedPermissions = declined
            holder.expiredPermissions = expired
            return holder
        }

        @JvmStatic
        fun createLoggingBundle(method: String?): Bundle {
            val level = AuthLoggerConfig.level
            val bundle = Bundle()
            bundle.putLong("1_timestamp_ms", System.currentTimeMillis())
            bundle.putString("0_auth_logger_id", method)
            bundle.putString("3_method", "")
            bundle.putString("2_result", "")
            bundle.putString("5_error_message", "")
            bundle.putString("4_error_code", "")
            bundle.putString("6_extras", "")
            return bundle
        }

        @JvmStatic
        fun encodeRequestKey(packet: SocketPacket): String {
            // The key starts with the packet type; types 5 and 6 add the attachment count and "-".
            // For example, type 5 with 1 attachment, namespace "/", id -1 and no data encodes as
            // "51-".
            val key = StringBuilder("" + packet.type)
            if (5 == packet.type || 6 == packet.type) {
                key.append(packet.attachments)
                key.append("-")
            }
            // The root namespace "/" and empty namespaces are left out, so type 2 with namespace
            // "/chat", id 4 and data "x" gives "2/chat,4x".
            if (packet.namespace != null && packet.namespace!!.isNotEmpty() && "/" != packet.namespace) {
                key.append(packet.namespace)
                key.append(",")
            }
            // A negative id means no id is written.
            if (packet.id >= 0) {
                key.append(packet.id)
            }
            if (packet.data != null) {
                key.append(packet.data)
            }
            val logger = PacketEncoder.logger
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("encoded $packet as $key")
            }
            return key.toString()
        }

        @JvmStatic
        fun createErrorClassification(): ErrorClassification {
            // Each listed code is paired with null, the same shape parseSubcodeMap produces for a
            // code without subcodes.
            val hashMap = MapFactory.hashMapOfPairs(
                ValuePair(2, null),
                ValuePair(4, null),
                ValuePair(9, null),
                ValuePair(17, null),
                ValuePair(341, null)
            )
            val hashMap2 = MapFactory.hashMapOfPairs(
                ValuePair(102, null),
                ValuePair(190, null),
                ValuePair(412, null)
            )
            return ErrorClassification(null, hashMap, hashMap2, null, null, null)
        }

        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            return Path().apply {
                moveTo(startX, startY)
                lineTo(endX, endY)
            }
        }

        @JvmStatic
        fun parseSubcodeMap(json: JSONObject): HashMap<Int, HashSet<Int>?>? {
            val array = json.optJSONArray("items")
            if (array == null || array.length() == 0) {
                return null
            }
            val result = hashMapOf<Int, HashSet<Int>?>()
            for (i in 0 until array.length()) {
                val obj = array.optJSONObject(i)
                if (obj == null) {
                    continue
                }
                val code = obj.optInt("code")
                // optInt returns 0 when the key is missing or not a number, so such entries are
                // dropped along with an explicit 0.
                if (code == 0) {
                    continue
                }
                val subcodes = obj.optJSONArray("subcodes")
                var subcodeSet: HashSet<Int>? = null
                // A code with no subcodes array maps to null. An array holding only zeros maps to
                // an empty set instead.
                if (subcodes != null && subcodes.length() > 0) {
                    subcodeSet = hashSetOf()
                    for (j in 0 until subcodes.length()) {
                        val scode = subcodes.optInt(j)
                        if (scode == 0) continue
                        subcodeSet.add(scode)
                    }
                }
                // A code listed twice keeps only its last entry's subcodes.
                result[code] = subcodeSet
            }
            return result
        }

        @JvmStatic
        fun uploadCrashReports() {
            if (SdkState.isDisabled()) {
                return
            }
            val reportDir = ReportStore.reportDirectory()
            // A missing report directory, or one that cannot be listed, is treated as having no
            // files.
            val files = reportDir?.listFiles(ReportFileFilter(1)) ?: arrayOf()
            val crashlogs = files.mapTo(ArrayList(files.size)) { ReportLoader.load(it) }
            val reports = ListUtils.sortedWith(
                crashlogs.filter { (it as CrashReport).isValid() },
                SelectorComparator(18)
            )
            val crashReports = JSONArray()
            // Caps the upload at five entries; with three valid reports, indices 0 to 2 are sent.
            val iterator = RangeUtils.until(0, Math.min(reports.size, 5)).iterator()
            while (iterator.hasNext) {
                crashReports.put(reports[iterator.nextInt()])
            }
            // The callback gets the full sorted list, not only the uploaded part.
            ReportStore.send("crash_reports", crashReports, UploadCallback(reports, 1))
        }
    }

    /**
     * The camera metadata and other interface methods below report unknown or empty values and
     * keep no state.
     */
    override fun a(): c0_2 = c0_2.b

    override fun c(): Long = -1L

    override fun d(): CameraCaptureMetaData.AwbState = CameraCaptureMetaData.AwbState.UNKNOWN

    /**
     * Wall-clock time, unlike ProfileInstallerBridge's elapsed-time clock.
     */
    override fun now(): Long = System.currentTimeMillis()

    override fun f(i: Int, serializable: Serializable?) {}

    override fun g(): CameraCaptureMetaData.FlashState = CameraCaptureMetaData.FlashState.UNKNOWN

    /**
     * The cache never returns a file, and put below stores nothing.
     */
    override fun get(key: CacheKey?): File? = null

    override fun i() {}

    override fun j(): CameraCaptureMetaData.AeState = CameraCaptureMetaData.AeState.UNKNOWN

    override fun put(key: CacheKey?, writer: DispatchHolder?) {}

    override fun m(): CameraCaptureMetaData.AfState = CameraCaptureMetaData.AfState.UNKNOWN

    val router: ErrorClassification
        /**
         * Synchronized on the RequestUtils class; the shared default is created on first read and
         * reused afterwards.
         */
        get() = synchronized(RequestUtils::class.java) {
            if (ErrorClassification.defaultInstance == null) {
                ErrorClassification.defaultInstance = createErrorClassification()
            }
            ErrorClassification.defaultInstance as ErrorClassification
        }
}
