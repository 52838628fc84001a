/*
 * Rebuilds objects from an Android Parcel for one of eighteen outcomes chosen by the constructor's
 * kind: ids 0 to 16 each name a type, and every other value falls to LocationStatus. Cases 0, 1, 3
 * to 5, 7 and 8 read fields in a fixed order that must match the order the writer used. Cases 2
 * and 9 to 12 hand the parcel to the target's own constructor. Case 6 and cases 13 to the final
 * else read a tagged layout: a loop reads int headers until the parcel position reaches the end
 * value from c_2.V, and ids that are not listed go to c_2.N. newArray uses the same kind mapping.
 */
package app.parcel2

import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.WorkSource
import android.text.TextUtils
import androidx.camera.core.c_2
import app.cache.CacheKey
import com.canhub.cropper.CropImageView
import com.google.android.gms.internal.location.k_2
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import counts.IntCounts
import imagecrop.CropOptions
import imagecrop.CropResult
import java.util.LinkedHashMap
import location.LocationSettings
import location.LocationStatus
import namedcount.NamedCount
import nu.veldezo.shared.data.model.Images
import parcelhelper.ParcelReaderHelper
import parcelitems.ParcelItemA
import parcelitems.ParcelItemB
import parcelreader.ParcelReader
import player.PlayerParams

/** Parcelable.Creator shared by several parcel types, the type being selected by [kind]. */
class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    /**
     * The whole when result is cast to T without a runtime check because T is erased, so a creator
     * whose kind disagrees with T fails with ClassCastException only where the caller uses the
     * value.
     */
    @Suppress("UNCHECKED_CAST") override fun createFromParcel(parcel: Parcel): T = when(kind) {
        // A leading int acts as a presence flag: 0 gives a null at, and any other value makes the
        // Intent be read from the following bytes, so the writer must put that flag before the
        // Intent.
        0 -> IntentItem(flags = parcel.readInt(), at = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel))
        // Reads in order an IntentSender that must be present (a null throws NullPointerException
        // through !!), then an optional Intent, then two ints.
        1 -> SemaphoreKt(show = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,hide= parcel.readParcelable<Intent>(Intent::class.java.classLoader),users= parcel.readInt(),userLabel= parcel.readInt())
        // IntCounts(parcel) consumes its own fields first and the three ints below are read after
        // it, so the writer must append them in this app, domain, date order.
        2 -> IntCounts(parcel).also {
            it.app = parcel.readInt()
            it.domain = parcel.readInt()
            it.date = parcel.readInt()
        }
        3 -> {
            // The key must be non-null, as must every entry key and value below; a null string
            // throws NullPointerException through !!.
            val key = parcel.readString()!!
            // The count comes before the entries; a count of 0 gives an empty map and the loop
            // does not run.
            val size = parcel.readInt()
            val map = LinkedHashMap<String, String>(size)
            for (i in 0 until size) {
                val entryKey = parcel.readString()!!
                val entryValue = parcel.readString()!!
                // A repeated key overwrites the earlier value but keeps its first position, so
                // size 2 with (a,1) then (a,2) yields the single entry a=2.
                map[entryKey] = entryValue
            }
            CacheKey(key, map)
        }
        // Eight values in a fixed order: two Uris, an Exception read through Java serialization, a
        // float array, two Rects and two ints.
        4 -> CropResult(parcel.readParcelable<Uri>(Uri::class.java.classLoader),parcel.readParcelable<Uri>(Uri::class.java.classLoader),parcel.readSerializable() as Exception?,parcel.createFloatArray(),parcel.readParcelable<Rect>(Rect::class.java.classLoader),parcel.readParcelable<Rect>(Rect::class.java.classLoader),parcel.readInt(),parcel.readInt())
        // Starts from CropOptions(0) and overwrites each field from the parcel in write order.
        // Enums are stored as ordinals, so values()[i] throws ArrayIndexOutOfBoundsException when
        // i is outside the enum's range. Booleans are stored as bytes, and any nonzero byte reads
        // as true.
        5 -> CropOptions(0).also { options ->
            options.cropShape = CropImageView.CropShape.values()[parcel.readInt()]
            options.aspectRatioX = parcel.readFloat()
            options.aspectRatioY = parcel.readFloat()
            options.guidelines = CropImageView.Guidelines.values()[parcel.readInt()]
            options.scaleType = CropImageView.ScaleType.values()[parcel.readInt()]
            options.autoZoomEnabled = parcel.readByte().toInt() != 0
            options.multiTouchEnabled = parcel.readByte().toInt() != 0
            options.centerMoveEnabled = parcel.readByte().toInt() != 0
            options.showCropOverlay = parcel.readByte().toInt() != 0
            options.showProgressBar = parcel.readByte().toInt() != 0
            options.maxZoom = parcel.readInt()
            options.initialCropWindowPaddingRatio = parcel.readFloat()
            options.fixAspectRatio = parcel.readByte().toInt() != 0
            options.outputWidth = parcel.readInt()
            options.outputHeight = parcel.readInt()
            options.borderLineThickness = parcel.readFloat()
            options.borderLineColor = parcel.readInt()
            options.borderCornerThickness = parcel.readFloat()
            options.borderCornerOffset = parcel.readFloat()
            options.borderCornerLength = parcel.readFloat()
            options.borderCornerColor = parcel.readInt()
            options.guidelinesThickness = parcel.readFloat()
            options.guidelinesColor = parcel.readInt()
            options.backgroundColor = parcel.readInt()
            options.minCropWindowWidth = parcel.readInt()
            options.minCropWindowHeight = parcel.readInt()
            options.minCropResultWidth = parcel.readInt()
            options.minCropResultHeight = parcel.readInt()
            options.maxCropResultWidth = parcel.readInt()
            options.maxCropResultHeight = parcel.readInt()
            // Title and subtitle are read with TextUtils.CHAR_SEQUENCE_CREATOR, which pairs with
            // TextUtils.writeToParcel on the writing side at both positions.
            val creator = TextUtils.CHAR_SEQUENCE_CREATOR
            options.title = creator.createFromParcel(parcel)
            options.outputRequestSizeCode = parcel.readInt()
            options.outputUri = parcel.readParcelable<Uri>(Uri::class.java.classLoader)
            // The format is stored by enum name rather than ordinal; a null string throws through
            // !!, and an unknown name makes valueOf throw IllegalArgumentException.
            options.outputFormat = Bitmap.CompressFormat.valueOf(parcel.readString()!!)
            options.outputQuality = parcel.readInt()
            options.outputRequestWidth = parcel.readInt()
            options.outputRequestHeight = parcel.readInt()
            options.requestSizeOptions = CropImageView.RequestSizeOptions.values()[parcel.readInt()]
            options.flipHorizontally = parcel.readByte().toInt() != 0
            options.initialRect = parcel.readParcelable<Rect>(Rect::class.java.classLoader)
            options.initialRotation = parcel.readInt()
            options.allowRotation = parcel.readByte().toInt() != 0
            options.allowFlipping = parcel.readByte().toInt() != 0
            options.allowCounterRotation = parcel.readByte().toInt() != 0
            options.rotationDegrees = parcel.readInt()
            options.showIntentChooser = parcel.readByte().toInt() != 0
            options.skipEditing = parcel.readByte().toInt() != 0
            options.subtitle = creator.createFromParcel(parcel)
            options.extraFlags = parcel.readInt()
        }
        // The value from c_2.V bounds the loop, and each header int selects a field by id. Fields
        // whose id never appears stay null, and id 5 and any id above 7 go to c_2.N.
        6 -> c_2.V(parcel).let { size ->  var accountName: String? = null; var name: String? = null; var familyName: String? = null; var email: String? = null; var profilePictureUri: String? = null; var selectedLanguages: Bundle? = null
			// toChar keeps only the low 16 bits of the header, so the match compares just those
			// bits against the ids.
			while (parcel.dataPosition() < size) { val rawC = parcel.readInt(); when(rawC.toChar()){
               '\u0001' -> accountName = c_2.i(parcel, rawC)
               '\u0002' -> name = c_2.i(parcel, rawC)
               '\u0003' -> familyName = c_2.i(parcel, rawC)
               '\u0004' -> email = c_2.i(parcel, rawC)
               '\u0006' -> profilePictureUri = c_2.i(parcel, rawC)
               '\u0007' -> selectedLanguages = c_2.g(parcel, rawC)
              else-> c_2.N(parcel, rawC) }
          }; c_2.m(parcel, size)
		return@let PlayerParams(accountName, name, familyName, email, profilePictureUri, selectedLanguages)
          }
        // label must be present (a null throws through !!), and count follows it.
        7 -> NamedCount(label = parcel.readString()!!,count = parcel.readInt())
        // Both strings may be null.
        8 -> Images(thumb = parcel.readString(), hq = parcel.readString())
        // Cases 9 to 12 leave all reading to the target type's parcel constructor.
        9 -> ParcelReaderHelper(parcel)
		10 -> ParcelReader(parcel)
        11 -> ParcelItemA(parcel)
        12 -> ParcelItemB(parcel)
        // Absent ids leave the starting values Long.MAX_VALUE, 0, false and null; id 4 is not
        // listed and falls to c_2.N.
        13 -> c_2.V(parcel).let { size ->  var clients: Long = Long.MAX_VALUE; var gmsCoreVersion: Int = 0; var areBatteryOptimizationsIgnored: Boolean = false; var hostPackageName_parameter: k_2? = null
			while (parcel.dataPosition() < size) { val rawC = parcel.readInt(); when(rawC.toChar()){
               '\u0001' -> clients = c_2.I(parcel, rawC)
               '\u0002' -> gmsCoreVersion = c_2.H(parcel, rawC)
               '\u0003' -> areBatteryOptimizationsIgnored = c_2.B(parcel, rawC)
               '\u0005' -> hostPackageName_parameter = c_2.h(parcel, rawC,k_2.CREATOR) as k_2?
              else-> c_2.N(parcel, rawC) }
            }; c_2.m(parcel, size)
		// hostPackageName_parameter stays null unless id 5 appears.
		return@let LocationSettings(clients, gmsCoreVersion, areBatteryOptimizationsIgnored, hostPackageName_parameter)
          }
        // The starting values 1, 1, 0, 1000 and null stay in place for any id missing from the
        // parcel. Id 5 is an array built with the LocationStatus creator, the same type this class
        // yields for unlisted kinds.
        14 -> c_2.V(parcel).let { size ->  var cameraStatus: Int = 1; var depthPermissionStatus: Int = 1; var lowPowerGlossaryVersion: Long = 0; var timestampsHashCode: Int = 1000; var timestamps: Array<LocationStatus>? = null
			while (parcel.dataPosition() < size) { val rawC = parcel.readInt(); when(rawC.toChar()){
               '\u0001' -> cameraStatus = c_2.H(parcel, rawC)
               '\u0002' -> depthPermissionStatus = c_2.H(parcel, rawC)
               '\u0003' -> lowPowerGlossaryVersion = c_2.I(parcel, rawC)
               '\u0004' -> timestampsHashCode = c_2.H(parcel, rawC)
               '\u0005' -> timestamps = c_2.j(parcel, rawC, LocationStatus.CREATOR) as Array<LocationStatus>?
               // field 6 is read and ignored
               '\u0006' -> c_2.B(parcel, rawC)
              else->c_2.N(parcel, rawC) }
          }; c_2.m(parcel, size)
		// The constructor takes timestampsHashCode first, ahead of cameraStatus, so the argument
		// order differs from the id order.
		return@let LocationAvailability(timestampsHashCode, cameraStatus, depthPermissionStatus, lowPowerGlossaryVersion, timestamps)
          }
        // language starts as a fresh empty WorkSource rather than null and keeps it unless id 16
        // replaces it.
        15 -> c_2.V(parcel).let { size ->  var language: WorkSource? = WorkSource(); var packageTag: k_2? = null
	 // Each variable keeps its starting value when its id is absent; ids 4 and 14 are not listed
	 // and go to c_2.N.
	 var elements: Int = 0; var islarger: Int = 0; var rotationweight: Boolean = false; var queuesize: Int = 102; var bytes: Int = Int.MAX_VALUE; var responses: Long = Long.MAX_VALUE; var updates: Long = 0; var feature: Float = 0F; var reward: Long = 600000; var endTime: Long = Long.MAX_VALUE; var contentLines: Long = -1; var totalProgressPercentage: Boolean = false; var transportType: Long = 3600000
			while (parcel.dataPosition() < size) { val c_int = parcel.readInt(); when(c_int.toChar()){
               '\u0001' -> queuesize = c_2.H(parcel, c_int)
               '\u0002' -> transportType = c_2.I(parcel, c_int)
               '\u0003' -> reward = c_2.I(parcel, c_int)
               '\u0005' -> endTime = c_2.I(parcel, c_int)
               '\u0006' -> bytes = c_2.H(parcel, c_int)
               '\u0007' -> feature = c_2.D(parcel, c_int)
               '\b' -> updates = c_2.I(parcel, c_int)
               '\t' -> totalProgressPercentage = c_2.B(parcel, c_int)
               '\n' -> responses = c_2.I(parcel, c_int)
               '\u000b' -> contentLines = c_2.I(parcel, c_int)
               '\u000c' -> elements = c_2.H(parcel, c_int)
               '\r' -> islarger = c_2.H(parcel, c_int)
               '\u000f' -> rotationweight = c_2.B(parcel, c_int)
               '\u0010' -> language = c_2.h(parcel, c_int,WorkSource.CREATOR) as WorkSource?
               '\u0011' -> packageTag = c_2.h(parcel, c_int,k_2.CREATOR) as k_2?
              else-> c_2.N(parcel, c_int) }
          }; c_2.m(parcel, size)
		// Arguments follow the constructor's order, not the id order: for example updates (id 8)
		// comes fourth, before endTime (id 5).
		return@let LocationRequest(queuesize, transportType, reward, updates, endTime, responses, bytes, feature, totalProgressPercentage, contentLines, elements, islarger, rotationweight, language, packageTag)
          }
        // The list starts as LocationResult.b and changes only when id 1 is present, in which case
        // it is built with Location.CREATOR.
        16 -> c_2.V(parcel).let { size ->  var devicePixelRatioInt: List<Location>? = LocationResult.b
			while (parcel.dataPosition() < size) { val c_int = parcel.readInt(); when(c_int.toChar()){
               '\u0001' -> devicePixelRatioInt = c_2.k(parcel, c_int,Location.CREATOR)
              else-> c_2.N(parcel, c_int) }
          }; c_2.m(parcel, size)
		return@let LocationResult(devicePixelRatioInt)
          }
        else -> c_2.V(parcel).let { size ->  var recordingState: Int = 1; var computingState: Int = 1; var lastSyncUnixEpochMilli: Long = -1; var lastCurrentUtcTimeOffsetMilli: Long = -1
			// This branch serves every kind not matched above, including negative ones; missing
			// ids leave the values 1, 1, -1 and -1.
			while (parcel.dataPosition() < size) { val c_int = parcel.readInt(); when(c_int.toChar()){
               '\u0001' -> recordingState = c_2.H(parcel, c_int)
               '\u0002' -> computingState = c_2.H(parcel, c_int)
               '\u0003' -> lastSyncUnixEpochMilli = c_2.I(parcel, c_int)
               '\u0004' -> lastCurrentUtcTimeOffsetMilli = c_2.I(parcel, c_int)
              else-> c_2.N(parcel, c_int) }
          }; c_2.m(parcel, size)
		return@let LocationStatus(recordingState, computingState, lastSyncUnixEpochMilli, lastCurrentUtcTimeOffsetMilli)
          }
    } as T

	/**
	 * Uses the same kind mapping as createFromParcel, so an out-of-range kind gives a
	 * LocationStatus array. The array starts with every slot null, and the cast to Array<T?> is
	 * unchecked.
	 */
	@Suppress("UNCHECKED_CAST") override fun newArray(size: Int): Array<T?> = when(kind) {
			0 -> arrayOfNulls<IntentItem>(size)
			1 -> arrayOfNulls<SemaphoreKt>(size)
			2 -> arrayOfNulls<IntCounts>(size)
			3 -> arrayOfNulls<CacheKey>(size)
			4 -> arrayOfNulls<CropResult>(size)
			5 -> arrayOfNulls<CropOptions>(size)
			6 -> arrayOfNulls<PlayerParams>(size)
			7 -> arrayOfNulls<NamedCount>(size)
			8 -> arrayOfNulls<Images>(size)
			9 -> arrayOfNulls<ParcelReaderHelper>(size)
			10 -> arrayOfNulls<ParcelReader>(size)
			11 -> arrayOfNulls<ParcelItemA>(size)
			12 -> arrayOfNulls<ParcelItemB>(size)
			13 -> arrayOfNulls<LocationSettings>(size)
			14 -> arrayOfNulls<LocationAvailability>(size)
			15 -> arrayOfNulls<LocationRequest>(size)
			16 -> arrayOfNulls<LocationResult>(size)
			else -> arrayOfNulls<LocationStatus>(size)
		 } as Array<T?>
}
