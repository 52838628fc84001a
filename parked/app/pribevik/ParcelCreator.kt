/*
 * Rebuilds objects from a Parcel for thirty types, picking the type by classId, and newArray makes
 * arrays for the same ids, so each creator instance serves exactly one type. Most branches read
 * values in a fixed order that must mirror how the object was written. Ids 2, 3, 4 and 16 instead
 * read headed fields in a loop bounded by the result of c_2.V, dispatch on the field id and close
 * with c_2.m. Several ids hand the whole parcel to the type's own constructor.
 */
package app.pribevik

import app.layout.AnchorState
import app.layout.SpanGridState
import app.layout.SpanItem

import app.core.ProfileSetupStepStyleBase
import app.parcel.SourceEntry
import app.parcel.SourceItem
import app.parcel.SourceRecord
import app.parcel.TextRecord
import app.auth.CustomizationArgs
import app.auth.UrlOverrideArgs
import app.account.AccountInfo
import app.badge.BadgeStyleState
import app.flex.FlexItemParams
import app.flex.FlexSavedState
import app.model.ParcelEntry
import app.response.IntentResponse
import app.response.StatusResponse
import app.response.StringListResponse
import app.savedstate.SavedEntry
import app.status.StatusInfo
import app.widget.ValueSavedState

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat

import androidx.fragment.app.e0_2
import androidx.fragment.app.m0_2
import androidx.fragment.app.r0_2
import androidx.versionedparcelable.ParcelImpl

import java.util.Locale

/**
 * Creator shared by several parcelable types; [classId] selects the type being read.
 */
class ParcelCreator(@JvmField val classId: Int) : Parcelable.Creator<Any?> {

    /**
     * Every branch reads from the parcel's current position, so reading one value out of order
     * shifts all later values. Ids above 28 or below 0 all fall to SourceItem.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (classId) {
            0 -> {
                val readLong = parcel.readLong()
                val readLong2 = parcel.readLong()
                // LongPair takes the two longs in the order they were read.
                LongPair(readLong, readLong2)
            }
            1 -> ParcelEntry(parcel)
            2 -> {
                // The value from V bounds the field loop, because headers are read while
                // dataPosition is below it. Fields can therefore arrive in any order, and a
                // repeated id keeps its last value.
                val end = androidx.camera.core.c_2.V(parcel)
                var intent: Intent? = null
                var first = 0
                var second = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // The low 16 bits of each header hold the field id.
                    when (header.toChar()) {
                        '\u0001' -> first = androidx.camera.core.c_2.H(parcel, header)
                        '\u0002' -> second = androidx.camera.core.c_2.H(parcel, header)
                        '\u0003' -> intent = androidx.camera.core.c_2.h(parcel, header, Intent.CREATOR) as Intent?
                        else -> androidx.camera.core.c_2.N(parcel, header)
                    }
                }
                // Ids never seen keep their starting values, so a parcel without field 3 yields a
                // null intent, and missing fields 1 or 2 leave 0.
                androidx.camera.core.c_2.m(parcel, end)
                IntentResponse(first, second, intent)
            }
            3 -> {
                val end = androidx.camera.core.c_2.V(parcel)
                var values: ArrayList<String>? = null
                var name: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            val length = androidx.camera.core.c_2.K(parcel, header)
                            val dataPosition = parcel.dataPosition()
                            // A zero length gives a null list without calling
                            // createStringArrayList. Otherwise dataPosition is set to the field
                            // start plus its length, so the next header is read at the field's end
                            // whatever the list consumed. For example, start 40 and length 24 put
                            // the next read at 64.
                            if (length == 0) {
                                values = null
                            } else {
                                values = parcel.createStringArrayList()
                                parcel.setDataPosition(dataPosition + length)
                            }
                        }
                        '\u0002' -> name = androidx.camera.core.c_2.i(parcel, header)
                        else -> androidx.camera.core.c_2.N(parcel, header)
                    }
                }
                androidx.camera.core.c_2.m(parcel, end)
                // StringListResponse takes the name from field 2 before the list from field 1.
                StringListResponse(name, values)
            }
            4 -> {
                val end = androidx.camera.core.c_2.V(parcel)
                var statusInfo: StatusInfo? = null
                var code = 0
                var accountInfo: AccountInfo? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> code = androidx.camera.core.c_2.H(parcel, header)
                        '\u0002' -> statusInfo = androidx.camera.core.c_2.h(parcel, header, StatusInfo.CREATOR) as StatusInfo?
                        '\u0003' -> accountInfo = androidx.camera.core.c_2.h(parcel, header, AccountInfo.CREATOR) as AccountInfo?
                        else -> androidx.camera.core.c_2.N(parcel, header)
                    }
                }
                androidx.camera.core.c_2.m(parcel, end)
                // Missing ids leave code at 0 and both objects null.
                StatusResponse(code, statusInfo, accountInfo)
            }
            5 -> {
                // An int flag precedes the number: 0 means null and no second int is read, while
                // any other value makes the next int the number. For example, 1 then 7 gives 7,
                // and 0 gives null and leaves the next int for createIntArray.
                val number = if (parcel.readInt() == 0) null else parcel.readInt()
                val values = parcel.createIntArray()
                CustomizationArgs(number, values)
            }
            6 -> {
                val string = parcel.readString()
                val string2 = parcel.readString()
                UrlOverrideArgs(string, string2)
            }
            7 -> {
                val state = AnchorState()
                state.anchorPosition = parcel.readInt()
                state.anchorOffset = parcel.readInt()
                // Booleans travel as ints and only 1 reads as true, so 0 or 2 both read as false.
                state.anchorFromEnd = parcel.readInt() == 1
                state
            }
            8 -> {
                val item = SpanItem()
                item.position = parcel.readInt()
                item.gapDirection = parcel.readInt()
                item.hasUnwantedGapAfter = parcel.readInt() == 1
                val count = parcel.readInt()
                // gapPerSpan is filled only for a positive count, and for 0 or a negative count no
                // array is read. readIntArray reads its own length prefix and checks it against
                // the array size, so the stream carries the count twice.
                if (count > 0) {
                    val gaps = IntArray(count)
                    item.gapPerSpan = gaps
                    parcel.readIntArray(gaps)
                }
                item
            }
            9 -> {
                val state = SpanGridState()
                state.anchorPosition = parcel.readInt()
                state.visibleAnchorPosition = parcel.readInt()
                val offsetCount = parcel.readInt()
                // offsetCount is stored even when it is 0, while offsets stays unset unless the
                // count is positive; lookupCount and lookup follow the same rule.
                state.offsetCount = offsetCount
                if (offsetCount > 0) {
                    val offsets = IntArray(offsetCount)
                    state.offsets = offsets
                    parcel.readIntArray(offsets)
                }
                val lookupCount = parcel.readInt()
                state.lookupCount = lookupCount
                if (lookupCount > 0) {
                    val lookup = IntArray(lookupCount)
                    state.lookup = lookup
                    parcel.readIntArray(lookup)
                }
                state.reverseLayout = parcel.readInt() == 1
                state.anchorFromEnd = parcel.readInt() == 1
                state.lastLayoutRtl = parcel.readInt() == 1
                // spanItems is read last, with SpanItem's class loader, which readArrayList uses
                // to resolve the element classes.
                state.spanItems = parcel.readArrayList(SpanItem::class.java.classLoader)
                state
            }
            10 -> {
                val state = BadgeStyleState()
                state.alpha = 255
                state.number = -2
                state.maxCharacterCount = -2
                state.maxNumber = -2
                state.visible = true
                state.resourceId = parcel.readInt()
                // These style values go through readSerializable, so an absent value comes back as
                // null, and each cast to Int? keeps that null instead of turning it into 0.
                state.backgroundColor = parcel.readSerializable() as Int?
                state.textColor = parcel.readSerializable() as Int?
                state.textAppearanceResId = parcel.readSerializable() as Int?
                state.shapeAppearanceResId = parcel.readSerializable() as Int?
                state.shapeAppearanceOverlayResId = parcel.readSerializable() as Int?
                state.textShapeAppearanceResId = parcel.readSerializable() as Int?
                state.textShapeAppearanceOverlayResId = parcel.readSerializable() as Int?
                state.alpha = parcel.readInt()
                // text, contentDescription and contentDescriptionNumberless may each come back
                // null from readString.
                state.text = parcel.readString()
                state.number = parcel.readInt()
                state.maxCharacterCount = parcel.readInt()
                state.maxNumber = parcel.readInt()
                state.contentDescription = parcel.readString()
                state.contentDescriptionNumberless = parcel.readString()
                state.quantityStringsResId = parcel.readInt()
                // The order from gravity through autoAdjust must match the writer; visible and
                // autoAdjust are read as Boolean? and numberLocale as Locale?, all nullable.
                state.gravity = parcel.readSerializable() as Int?
                state.horizontalPadding = parcel.readSerializable() as Int?
                state.verticalPadding = parcel.readSerializable() as Int?
                state.horizontalOffset = parcel.readSerializable() as Int?
                state.verticalOffset = parcel.readSerializable() as Int?
                state.horizontalOffsetWithText = parcel.readSerializable() as Int?
                state.verticalOffsetWithText = parcel.readSerializable() as Int?
                state.extraOffset = parcel.readSerializable() as Int?
                state.additionalHorizontalOffset = parcel.readSerializable() as Int?
                state.additionalVerticalOffset = parcel.readSerializable() as Int?
                state.visible = parcel.readSerializable() as Boolean?
                state.numberLocale = parcel.readSerializable() as Locale?
                state.autoAdjust = parcel.readSerializable() as Boolean?
                state
            }
            11 -> SavedEntry(parcel)
            12 -> {
                val state = ValueSavedState(parcel)
                // The constructor consumes its share of the parcel first, and value is read only
                // after it, with readValue, so it may be null.
                state.value = parcel.readValue(ValueSavedState::class.java.classLoader) as Int?
                state
            }
            13 -> ParcelImpl(parcel)
            14 -> {
                val params = FlexItemParams(-2, -2)
                params.flexGrow = 0.0f
                params.flexShrink = 1.0f
                params.alignSelf = -1
                params.flexBasisPercent = -1.0f
                params.maxWidth = 16777215
                params.maxHeight = 16777215
                // Reads start with flexGrow and end with width; the margins come in the order
                // bottom, left, right, top, and height comes before width.
                params.flexGrow = parcel.readFloat()
                params.flexShrink = parcel.readFloat()
                params.alignSelf = parcel.readInt()
                params.flexBasisPercent = parcel.readFloat()
                params.minWidth = parcel.readInt()
                params.minHeight = parcel.readInt()
                params.maxWidth = parcel.readInt()
                params.maxHeight = parcel.readInt()
                // wrapBefore is stored as a single byte, and any nonzero byte reads as true.
                params.wrapBefore = parcel.readByte().toInt() != 0
                params.bottomMargin = parcel.readInt()
                params.leftMargin = parcel.readInt()
                params.rightMargin = parcel.readInt()
                params.topMargin = parcel.readInt()
                params.height = parcel.readInt()
                params.width = parcel.readInt()
                params
            }
            15 -> {
                val state = FlexSavedState()
                state.anchorPosition = parcel.readInt()
                state.anchorOffset = parcel.readInt()
                state
            }
            16 -> {
                val end = androidx.camera.core.c_2.V(parcel)
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Only field id 2 is kept, taking the Bundle from g, and every other id goes
                    // to N. If no id 2 appears, the step style gets a null bundle.
                    if (header.toChar() != '\u0002') {
                        androidx.camera.core.c_2.N(parcel, header)
                    } else {
                        bundle = androidx.camera.core.c_2.g(parcel, header)
                    }
                }
                androidx.camera.core.c_2.m(parcel, end)
                ProfileSetupStepStyleBase(bundle)
            }
            17 -> MediaBrowserCompat.MediaItem(parcel)
            18 -> {
                // A null MediaDescription from the platform creator makes the whole result null.
                val mediaDescription: MediaDescription? = MediaDescription.CREATOR.createFromParcel(parcel)
                var mediaDescriptionCompat: MediaDescriptionCompat? = null
                if (mediaDescription != null) {
                    val mediaId: String? = android.support.v4.media.a_2.g(mediaDescription)
                    val title: CharSequence? = android.support.v4.media.a_2.i(mediaDescription)
                    val subtitle: CharSequence? = android.support.v4.media.a_2.h(mediaDescription)
                    val description: CharSequence? = android.support.v4.media.a_2.c(mediaDescription)
                    val bitmap: Bitmap? = android.support.v4.media.a_2.e(mediaDescription)
                    val uri: Uri? = android.support.v4.media.a_2.f(mediaDescription)
                    var extras: Bundle? = android.support.v4.media.a_2.d(mediaDescription)
                    if (extras != null) {
                        extras = android.support.v4.media.session.b_2.G(extras)
                    }
                    // mediaUri can be non-null only when extras is, which the extras!! below
                    // relies on.
                    val mediaUri: Uri? = if (extras != null) {
                        extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                    } else {
                        null
                    }
                    if (mediaUri != null) {
                        // With a media URI present, if extras holds the null-bundle flag and has
                        // size 2, its only entries are those two keys and extras becomes null.
                        // Otherwise both keys are removed and the rest stays. For example,
                        // {MEDIA_URI, NULL_BUNDLE_FLAG} becomes null, while {MEDIA_URI, k} becomes
                        // {k}.
                        if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            && extras.size() == 2
                        ) {
                            extras = null
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                    // The URI found in extras takes priority, and b_2.a(mediaDescription) is used
                    // only without it.
                    val itemUri = mediaUri ?: android.support.v4.media.b_2.a(mediaDescription)
                    val compat = MediaDescriptionCompat(mediaId, title, subtitle, description, bitmap, uri, extras, itemUri)
                    // The platform MediaDescription is kept on field i of the result.
                    compat.i = mediaDescription
                    mediaDescriptionCompat = compat
                }
                mediaDescriptionCompat
            }
            19 -> MediaMetadataCompat(parcel)
            20 -> {
                // The style int is read before the rating float but passed to RatingCompat after
                // it.
                val ratingStyle = parcel.readInt()
                val f = parcel.readFloat()
                RatingCompat(f, ratingStyle)
            }
            21 -> androidx.fragment.app.b_2(parcel)
            22 -> androidx.fragment.app.c_2(parcel)
            23 -> {
                val info = e0_2()
                info.a = parcel.readString()
                info.b = parcel.readInt()
                info
            }
            24 -> {
                val state = m0_2()
                state.e = null
                state.f = ArrayList()
                state.g = ArrayList()
                // Reads run through fields a to h in order. c is a typed array made with
                // b_2.CREATOR, and g and h are typed lists made with the c_2 and e0_2 creators.
                state.a = parcel.createStringArrayList()
                state.b = parcel.createStringArrayList()
                state.c = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR)
                state.d = parcel.readInt()
                state.e = parcel.readString()
                state.f = parcel.createStringArrayList()
                state.g = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR)
                state.h = parcel.createTypedArrayList(e0_2.CREATOR)
                state
            }
            25 -> r0_2(parcel)
            26 -> SourceRecord(parcel)
            27 -> {
                val record = TextRecord()
                // key, label and value are strings that may be null, followed by startTime and
                // endTime as longs.
                record.key = parcel.readString()
                record.label = parcel.readString()
                record.value = parcel.readString()
                record.startTime = parcel.readLong()
                record.endTime = parcel.readLong()
                record
            }
            28 -> SourceEntry(parcel)
            else -> SourceItem(parcel)
        }
    }

    /**
     * Returns an array of nulls of the requested size, using the same id-to-type mapping as
     * createFromParcel, including the SourceItem fallback for ids outside 0 to 28.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (classId) {
            0 -> arrayOfNulls<LongPair>(size)
            1 -> arrayOfNulls<ParcelEntry>(size)
            2 -> arrayOfNulls<IntentResponse>(size)
            3 -> arrayOfNulls<StringListResponse>(size)
            4 -> arrayOfNulls<StatusResponse>(size)
            5 -> arrayOfNulls<CustomizationArgs>(size)
            6 -> arrayOfNulls<UrlOverrideArgs>(size)
            7 -> arrayOfNulls<AnchorState>(size)
            8 -> arrayOfNulls<SpanItem>(size)
            9 -> arrayOfNulls<SpanGridState>(size)
            10 -> arrayOfNulls<BadgeStyleState>(size)
            11 -> arrayOfNulls<SavedEntry>(size)
            12 -> arrayOfNulls<ValueSavedState>(size)
            13 -> arrayOfNulls<ParcelImpl>(size)
            14 -> arrayOfNulls<FlexItemParams>(size)
            15 -> arrayOfNulls<FlexSavedState>(size)
            16 -> arrayOfNulls<ProfileSetupStepStyleBase>(size)
            17 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            18 -> arrayOfNulls<MediaDescriptionCompat>(size)
            19 -> arrayOfNulls<MediaMetadataCompat>(size)
            20 -> arrayOfNulls<RatingCompat>(size)
            21 -> arrayOfNulls<androidx.fragment.app.b_2>(size)
            22 -> arrayOfNulls<androidx.fragment.app.c_2>(size)
            23 -> arrayOfNulls<e0_2>(size)
            24 -> arrayOfNulls<m0_2>(size)
            25 -> arrayOfNulls<r0_2>(size)
            26 -> arrayOfNulls<SourceRecord>(size)
            27 -> arrayOfNulls<TextRecord>(size)
            28 -> arrayOfNulls<SourceEntry>(size)
            else -> arrayOfNulls<SourceItem>(size)
        }
    }
}
