/*
 * Rebuilds objects of many app and Play services types from a Parcel, choosing the type by the
 * integer given at construction, and makes typed arrays for the same types. The only field is the
 * immutable kind, and each createFromParcel call keeps its working values in locals. Kinds 0, 1
 * and 3 to 5 pass the parcel to a constructor that reads it, and kind 2 reads a fixed sequence of
 * values here. Every other kind loops over field headers, fills locals by field id, then builds
 * the target through its constructor or setters. Kinds 0 through 28 each have their own branch in
 * both methods, and any other value, negative ones included, falls into the final branch.
 */
package app.parcel

import collections.MapUtils
import parceling.ParcelMaps
import androidx.camera.core.c_2
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.location.l_2
import com.google.android.gms.internal.location.v_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.p_2
import com.google.android.gms.measurement.internal.M1_2
import com.google.android.gms.measurement.internal.e_2
import com.google.android.gms.measurement.internal.t_2
import com.google.android.gms.measurement.internal.w_2
import entries.ClientEntry
import remote.RemoteObjects
import requests.RequestEntry

/**
 * [Parcelable.Creator] shared by several parcelable types; [kind] selects the type that is read.
 * SafeParcel fields are read up to the end offset, dispatching on the field id held in the low
 * 16 bits of each field header.
 */
class ParcelCreatorDispatch(@JvmField val kind: Int) : Parcelable.Creator<Any> {

    /**
     * The parcel must be positioned where the object's data starts, and each branch reads forward
     * from there. In the header-loop branches every local starts at a default that survives when
     * its id never appears. A parcel with no fields therefore yields an object built from defaults
     * alone, unless a non-null assertion makes a missing field throw. Any id with no branch in a
     * when is handed, with its header, to c_2.N.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // Kinds 0 and 1 read nothing here, so the layout they consume is whatever the receiving
        // constructor reads.
        0 -> TemplateService(parcel)
        1 -> SemaphoreKt(parcel)

        2 -> {
            // The group is created before the items so that each item can be given this same
            // instance. The -1 index is replaced by the readInt a few steps later.
            val group = ParcelGroup().apply { index = -1 }
            // Parcel values carry no names, so the read order here must match the writer's order
            // exactly: item array, int, parcelable, map, map. A null array becomes an empty array.
            // Entries that are null or not a ParcelItem are dropped by mapNotNull, so three
            // written entries with one null give two items.
            val items = parcel.readParcelableArray(ParcelItem::class.java.classLoader)
                ?.mapNotNull { (it as? ParcelItem)?.apply { this.group = group } }
                ?.toTypedArray() ?: emptyArray()
            group.items = items
            group.index = parcel.readInt()
            // The action is loaded with ChannelFetchAction's class loader and may be null.
            group.action = parcel.readParcelable(ChannelFetchAction::class.java.classLoader)
            // Each map goes through MapUtils.immutableCopy only when it is non-null, so a null map
            // leaves the property null rather than empty.
            val headers: Map<*, *>? = ParcelMaps.readMap(parcel)
            group.headers = headers?.let { MapUtils.immutableCopy(it) }
            // params follows headers in the parcel, so swapping these two reads would swap the two
            // maps.
            val params: Map<*, *>? = ParcelMaps.readMap(parcel)
            group.params = params?.let { MapUtils.immutableCopy(it) }
            group
        }

        // Like kinds 0 and 1, kinds 3 to 5 leave all reading to a constructor that takes the
        // Parcel.
        3 -> ChannelFetchAction(parcel)
        4 -> ParcelHolder(parcel)
        5 -> ImageRepository(parcel)

        6 -> { // GoogleSignInAccount
            // end comes from c_2.V before any field is read and bounds the loop below. Every later
            // header branch opens the same way.
            val end = c_2.V(parcel)
            // When their fields are absent, versionCode stays 0, expirationTimeSecs stays 0L and
            // every reference stays null.
            var versionCode = 0; var id: String? = null; var idToken: String? = null; var email: String? = null
            var displayName: String? = null; var photoUrl: android.net.Uri? = null; var serverAuthCode: String? = null
            var expirationTimeSecs = 0L; var grantedScopes: List<Scope>? = null
            var obfuscatedIdentifier: String? = null
            var givenName: String? = null; var familyName: String? = null
            // The loop stops as soon as the position reaches or passes end, so any data after end
            // is left for whatever the caller reads next.
            while (parcel.dataPosition() < end) {
                // h is the whole header int, and the c_2 readers below receive it unchanged
                // together with the parcel.
                val h = parcel.readInt()
                // Only the low 16 bits choose the branch. For h = 0x00040005 the id is 5, so the
                // value goes to displayName.
                when (h and 0xFFFF) {
                    1 -> versionCode = c_2.H(parcel, h)
                    2 -> id = c_2.i(parcel, h)
                    3 -> idToken = c_2.i(parcel, h)
                    4 -> email = c_2.i(parcel, h)
                    5 -> displayName = c_2.i(parcel, h)
                    // The Uri is read through its CREATOR and cast to Uri?, so an absent field 6
                    // leaves photoUrl null.
                    6 -> photoUrl = c_2.h(parcel, h, android.net.Uri.CREATOR) as android.net.Uri?
                    7 -> serverAuthCode = c_2.i(parcel, h)
                    8 -> expirationTimeSecs = c_2.I(parcel, h)
                    9 -> obfuscatedIdentifier = c_2.i(parcel, h)
                    // grantedScopes is read as a list through Scope.CREATOR and stays null when
                    // field 10 is absent.
                    10 -> grantedScopes = c_2.k(parcel, h, Scope.CREATOR)
                    11 -> givenName = c_2.i(parcel, h)
                    12 -> familyName = c_2.i(parcel, h)
                    else -> c_2.N(parcel, h)
                }
            }
            // After all fields are dispatched, c_2.m is given the same end.
            c_2.m(parcel, end)
            GoogleSignInAccount(
                versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode,
                expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName,
            )
        }

        // Id 5 has no branch here and goes to c_2.N. The string comes from id 6, and ids 2 and 3
        // are both binders.
        7 -> { // l_2
            val end = c_2.V(parcel)
            var versionCode = 0
            var callback: android.os.IBinder? = null
            var resultCode: android.os.IBinder? = null
            var pendingIntent: android.app.PendingIntent? = null
            var str: String? = null
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    1 -> versionCode = c_2.H(parcel, h)
                    2 -> callback = c_2.G(parcel, h)
                    3 -> resultCode = c_2.G(parcel, h)
                    4 -> pendingIntent =
                        c_2.h(parcel, h, android.app.PendingIntent.CREATOR) as android.app.PendingIntent?
                    6 -> str = c_2.i(parcel, h)
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            // The arguments follow id order 1, 2, 3, 4, 6.
            l_2(versionCode, callback, resultCode, pendingIntent, str)
        }

        // Ids 2 to 4, 6, 7 and 10 have no branch in this kind.
        8 -> { // com.google.android.gms.internal.location.m_2
            val end = c_2.V(parcel)
            var locationRequest: LocationRequest? = null
            var locationSettingsRequests: List<RequestEntry>? = null
            // waitForAccurateLocation starts at Long.MAX_VALUE, which is what the object receives
            // when field 14 is absent. The four flags default to false.
            var needBle = false; var alwaysShow = false; var needBleDialog = false; var bypass = false; var waitForAccurateLocation = Long.MAX_VALUE
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    1 -> locationRequest =
                        c_2.h(parcel, h, LocationRequest.CREATOR) as LocationRequest?
                    5 -> locationSettingsRequests =
                        c_2.k(parcel, h, RequestEntry.CREATOR)
                    // The flag ids 8, 9, 11 and 12 fill needBle, alwaysShow, needBleDialog and
                    // bypass, in that order.
                    8 -> needBle = c_2.B(parcel, h)
                    9 -> alwaysShow = c_2.B(parcel, h)
                    11 -> needBleDialog = c_2.B(parcel, h)
                    12 -> bypass = c_2.B(parcel, h)
                    // field 13 holds a string that is read and discarded
                    13 -> c_2.i(parcel, h)
                    14 -> waitForAccurateLocation = c_2.I(parcel, h)
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            com.google.android.gms.internal.location.m_2(
                locationRequest, locationSettingsRequests, needBle, alwaysShow, needBleDialog,
                bypass, waitForAccurateLocation,
            )
        }

        // Field 2 is read through the CREATOR of kind 8's type, so this object nests a kind 8
        // value. version defaults to 1 here, while kind 7 defaults to 0.
        9 -> { // com.google.android.gms.internal.location.n_2
            val end = c_2.V(parcel)
            var version = 1
            var settings: com.google.android.gms.internal.location.m_2? = null; var callback: android.os.IBinder? = null
            var resultCode: android.os.IBinder? = null; var pendingIntent: android.app.PendingIntent? = null
            var timeOutUpdates: android.os.IBinder? = null; var str: String? = null
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    1 -> version = c_2.H(parcel, h)
                    2 -> settings = c_2.h(
                        parcel, h, com.google.android.gms.internal.location.m_2.CREATOR,
                    ) as com.google.android.gms.internal.location.m_2?
                    3 -> callback = c_2.G(parcel, h)
                    // Here id 4 is the pending intent and id 5 the resultCode binder, whereas kind
                    // 7 puts resultCode at id 3. The constructor takes resultCode before
                    // pendingIntent either way.
                    4 -> pendingIntent =
                        c_2.h(parcel, h, android.app.PendingIntent.CREATOR) as android.app.PendingIntent?
                    5 -> resultCode = c_2.G(parcel, h)
                    6 -> timeOutUpdates = c_2.G(parcel, h)
                    // The string is at id 8, and id 7 has no branch.
                    8 -> str = c_2.i(parcel, h)
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            com.google.android.gms.internal.location.n_2(version, settings, callback, resultCode, pendingIntent, timeOutUpdates, str)
        }

        // Field 7 is read through this same type's CREATOR, so an object of this kind can nest
        // another of its own kind. Ids 2 and 5 have no branch. The constructor takes devices (id
        // 8) before trustedDeviceCriteria (id 7).
        10 -> { // com.google.android.gms.internal.location.k_2
            val end = c_2.V(parcel)
            var version = 0; var packageName: String? = null; var l: String? = null; var str1: String? = null
            var devices: List<ClientEntry>? = null; var trustedDeviceCriteria: com.google.android.gms.internal.location.k_2? = null
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    1 -> version = c_2.H(parcel, h)
                    3 -> packageName = c_2.i(parcel, h)
                    4 -> l = c_2.i(parcel, h)
                    6 -> str1 = c_2.i(parcel, h)
                    7 -> trustedDeviceCriteria =
                        c_2.h(parcel, h, com.google.android.gms.internal.location.k_2.CREATOR)
                            as com.google.android.gms.internal.location.k_2?
                    8 -> devices = c_2.k(parcel, h, ClientEntry.CREATOR)
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            com.google.android.gms.internal.location.k_2(version, packageName, l, str1, devices, trustedDeviceCriteria)
        }

        // Only id 1 is read, and status stays null when it is absent.
        11 -> { // v_2
            val end = c_2.V(parcel)
            var status: Status? = null
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    1 -> status = c_2.h(parcel, h, Status.CREATOR) as Status?
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            v_2(status)
        }

        // Id 1 has no branch here. zoom, tilt and bearing default to 0f when their ids 3 to 5 are
        // missing.
        12 -> { // CameraPosition
            val end = c_2.V(parcel)
            var target: com.google.android.gms.maps.model.LatLng? = null
            var zoom = 0.0f; var tilt = 0.0f; var bearing = 0.0f
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    2 -> target = c_2.h(
                        parcel, h, com.google.android.gms.maps.model.LatLng.CREATOR,
                    ) as com.google.android.gms.maps.model.LatLng?
                    3 -> zoom = c_2.D(parcel, h)
                    4 -> tilt = c_2.D(parcel, h)
                    5 -> bearing = c_2.D(parcel, h)
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            // If field 2 never appeared, target!! throws NullPointerException after the loop and
            // c_2.m have run.
            CameraPosition(target!!, zoom, tilt, bearing)
        }

        // Ids 2 to 6 fill width, color, fillColor, geodesic and pattern, which are passed in that
        // order. pattern is read through the CREATOR of the type that kind 23 builds.
        13 -> { // com.google.android.gms.maps.model.o
            val end = c_2.V(parcel)
            var width = 0.0f; var color = 0; var fillColor = 0; var geodesic = false; var pattern: com.google.android.gms.maps.model.n_2? = null
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    2 -> width = c_2.D(parcel, h)
                    3 -> color = c_2.H(parcel, h)
                    4 -> fillColor = c_2.H(parcel, h)
                    5 -> geodesic = c_2.B(parcel, h)
                    6 -> pattern = c_2.h(parcel, h, com.google.android.gms.maps.model.n_2.CREATOR)
                        as com.google.android.gms.maps.model.n_2?
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            com.google.android.gms.maps.model.o(width, color, fillColor, geodesic, pattern)
        }

        14 -> { // p_2
            val end = c_2.V(parcel)
            // dash is read through the CREATOR of kind 13's type, so kind 14 values nest kind 13
            // values. gap stays 0.0 when id 3 is absent.
            var dash: com.google.android.gms.maps.model.o? = null; var gap = 0.0
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    2 -> dash = c_2.h(
                        parcel, h, com.google.android.gms.maps.model.o.CREATOR,
                    ) as com.google.android.gms.maps.model.o?
                    3 -> { c_2.Y(parcel, h, Double.SIZE_BYTES); gap = parcel.readDouble() }
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            p_2(dash, gap)
        }

        // weight is a nullable Float and stays null when id 4 is absent, unlike the 0f defaults in
        // other kinds.
        15 -> { // com.google.android.gms.maps.model.d_2
            val end = c_2.V(parcel)
            var type = 0; var value: android.os.IBinder? = null; var weight: Float? = null
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    2 -> type = c_2.H(parcel, h)
                    3 -> value = c_2.G(parcel, h)
                    4 -> weight = c_2.E(parcel, h)
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            // the bitmap descriptor is only built when a binder was sent
            val builtBitmap = value?.let { com.google.android.gms.maps.model.b_2(RemoteObjects.fromBinder(it)) }
            // The constructor gets type, the wrapped descriptor or null, and weight.
            com.google.android.gms.maps.model.d_2(type, builtBitmap, weight)
        }

        16 -> { // com.google.android.gms.maps.model.f_2
            // radius stays 0.0 and center stays null when ids 3 and 2 are missing.
            val end = c_2.V(parcel)
            var fillColor = 0; var scale = 0.0f; var strokeColor = 0; var weight = 0.0f
            var clickable = false; var visible = false; var center: com.google.android.gms.maps.model.LatLng? = null
            var holes: List<com.google.android.gms.maps.model.k_2>? = null; var radius = 0.0
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    2 -> center = c_2.h(
                        parcel, h, com.google.android.gms.maps.model.LatLng.CREATOR,
                    ) as com.google.android.gms.maps.model.LatLng?
                    3 -> { c_2.Y(parcel, h, Double.SIZE_BYTES); radius = parcel.readDouble() }
                    4 -> scale = c_2.D(parcel, h)
                    5 -> fillColor = c_2.H(parcel, h)
                    6 -> strokeColor = c_2.H(parcel, h)
                    7 -> weight = c_2.D(parcel, h)
                    8 -> clickable = c_2.B(parcel, h)
                    9 -> visible = c_2.B(parcel, h)
                    10 -> holes = c_2.k(
                        parcel, h, com.google.android.gms.maps.model.k_2.CREATOR,
                    )
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            // The object is built with the no-arg constructor, and its fields a to i are then set
            // in id order: id 2 goes to a, id 3 to b, and so on up to id 10 to i.
            com.google.android.gms.maps.model.f_2().apply {
                this.a = center
                this.b = radius
                this.c = scale
                this.d = fillColor
                this.e = strokeColor
                this.f = weight
                this.g = clickable
                this.h = visible
                this.i = holes
            }
        }

        // Id 2 is the southwest corner and id 3 the northeast corner.
        17 -> { // LatLngBounds
            val end = c_2.V(parcel)
            var southwest: LatLng? = null; var northeast: LatLng? = null
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    2 -> southwest =
                        c_2.h(parcel, h, LatLng.CREATOR) as LatLng?
                    3 -> northeast =
                        c_2.h(parcel, h, LatLng.CREATOR) as LatLng?
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            // If either corner is missing, its !! throws NullPointerException. This branch does
            // not compare the two corners.
            LatLngBounds(southwest!!, northeast!!)
        }

        // lat and lng stay 0.0 when ids 2 and 3 are absent, and those zeros are passed on.
        18 -> { // LatLng
            val end = c_2.V(parcel)
            var lat = 0.0; var lng = 0.0
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    // For each double field, c_2.Y gets the header and Double.SIZE_BYTES (8), and
                    // the value is then taken with a plain readDouble at the current position.
                    // Kinds 14 and 16 read their doubles the same way.
                    2 -> { c_2.Y(parcel, h, Double.SIZE_BYTES); lat = parcel.readDouble() }
                    3 -> { c_2.Y(parcel, h, Double.SIZE_BYTES); lng = parcel.readDouble() }
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            LatLng(lat, lng)
        }

        // Only the string at id 2 is read.
        19 -> { // com.google.android.gms.maps.model.i_2
            val end = c_2.V(parcel)
            var tileOverlay: String? = null
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    2 -> tileOverlay = c_2.i(parcel, h)
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            com.google.android.gms.maps.model.i_2(tileOverlay)
        }

        20 -> { // com.google.android.gms.maps.model.j_2
            val end = c_2.V(parcel)
            var position: com.google.android.gms.maps.model.LatLng? = null
            var title: String? = null; var snippet: String? = null
            var icon: android.os.IBinder? = null; var anchorU = 0.0f; var anchorV = 0.0f
            var draggable = false; var visible = false; var flat = false
            // When their ids are absent, infoWindowAnchorV starts at 0.5f and alpha at 1.0f. The
            // other floats start at 0f and the flags at false.
            var infoWindowAnchorU = 0.0f; var infoWindowAnchorV = 0.5f; var rotation = 0.0f
            var alpha = 1.0f; var zIndex = 0.0f; var type = 0
            var view: android.os.IBinder? = null; var color = 0
            var tag: String? = null; var elevation = 0.0f
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    2 -> position = c_2.h(
                        parcel, h, com.google.android.gms.maps.model.LatLng.CREATOR,
                    ) as com.google.android.gms.maps.model.LatLng?
                    3 -> title = c_2.i(parcel, h)
                    4 -> snippet = c_2.i(parcel, h)
                    5 -> icon = c_2.G(parcel, h)
                    6 -> anchorU = c_2.D(parcel, h)
                    7 -> anchorV = c_2.D(parcel, h)
                    8 -> draggable = c_2.B(parcel, h)
                    9 -> visible = c_2.B(parcel, h)
                    10 -> flat = c_2.B(parcel, h)
                    11 -> infoWindowAnchorU = c_2.D(parcel, h)
                    12 -> infoWindowAnchorV = c_2.D(parcel, h)
                    13 -> rotation = c_2.D(parcel, h)
                    14 -> alpha = c_2.D(parcel, h)
                    15 -> zIndex = c_2.D(parcel, h)
                    // Id 16 has no branch, and type is read from id 17.
                    17 -> type = c_2.H(parcel, h)
                    18 -> view = c_2.G(parcel, h)
                    19 -> color = c_2.H(parcel, h)
                    20 -> tag = c_2.i(parcel, h)
                    21 -> elevation = c_2.D(parcel, h)
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            com.google.android.gms.maps.model.j_2(0).apply {
                // defaults, overwritten below by the values read from the parcel
                this.e = 0.5f
                this.f = 1.0f
                this.h = true
                this.i = false
                this.j = 0.0f
                this.k = 0.5f
                this.l = 0.0f
                this.m = 1.0f
                this.o = 0
                // Every preset above is reassigned from a local, so for absent ids the object ends
                // with the locals' initial values. For example, with no id 14 m is 1.0f, and with
                // no id 6 e is 0f.
                this.a = position
                this.b = title
                this.c = snippet
                // As in kind 15, the icon binder is wrapped in b_2 only when it is non-null.
                this.d = icon?.let { com.google.android.gms.maps.model.b_2(RemoteObjects.fromBinder(it)) }
                this.e = anchorU
                this.f = anchorV
                this.g = draggable
                this.h = visible
                this.i = flat
                this.j = infoWindowAnchorU
                this.k = infoWindowAnchorV
                this.l = rotation
                this.m = alpha
                this.n = zIndex
                // q comes from id 19 and o from id 17, so the letter order here does not follow id
                // order.
                this.q = color
                this.o = type
                // fromBinder is called even when view is null. A null wrapper gives p = null, and
                // otherwise the unwrapped object is cast to View, which throws ClassCastException
                // if it is not a View.
                val viewWrapper = RemoteObjects.fromBinder(view)
                this.p = if (viewWrapper == null) null else RemoteObjects.unwrap(viewWrapper) as View
                this.r = tag
                this.s = elevation
            }
        }

        // This has the same shape as kind 15 without the binder: type at id 2 and a nullable
        // weight at id 3.
        21 -> { // com.google.android.gms.maps.model.k_2
            val end = c_2.V(parcel)
            var type = 0; var weight: Float? = null
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    2 -> type = c_2.H(parcel, h)
                    3 -> weight = c_2.E(parcel, h)
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            com.google.android.gms.maps.model.k_2(type, weight)
        }

        22 -> { // com.google.android.gms.maps.model.m_2
            val end = c_2.V(parcel)
            var width = 0.0f; var color = 0; var zIndex = 0.0f; var visible = false; var geodesic = false
            var clickable = false; var points: List<com.google.android.gms.maps.model.LatLng>? = null
            // Both caps are read through kind 15's CREATOR, pattern through kind 21's and holes
            // through kind 14's, so this kind nests three other kinds.
            var startCap: com.google.android.gms.maps.model.d_2? = null
            var endCap: com.google.android.gms.maps.model.d_2? = null
            var jointType = 0; var pattern: List<com.google.android.gms.maps.model.k_2>? = null
            var holes: List<com.google.android.gms.maps.model.p_2>? = null
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    2 -> points = c_2.k(
                        parcel, h, com.google.android.gms.maps.model.LatLng.CREATOR,
                    )
                    3 -> width = c_2.D(parcel, h)
                    4 -> color = c_2.H(parcel, h)
                    5 -> zIndex = c_2.D(parcel, h)
                    6 -> visible = c_2.B(parcel, h)
                    7 -> geodesic = c_2.B(parcel, h)
                    8 -> clickable = c_2.B(parcel, h)
                    9 -> startCap = c_2.h(
                        parcel, h, com.google.android.gms.maps.model.d_2.CREATOR,
                    ) as com.google.android.gms.maps.model.d_2?
                    10 -> endCap = c_2.h(
                        parcel, h, com.google.android.gms.maps.model.d_2.CREATOR,
                    ) as com.google.android.gms.maps.model.d_2?
                    11 -> jointType = c_2.H(parcel, h)
                    12 -> pattern = c_2.k(
                        parcel, h, com.google.android.gms.maps.model.k_2.CREATOR,
                    )
                    13 -> holes = c_2.k(
                        parcel, h, com.google.android.gms.maps.model.p_2.CREATOR,
                    )
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            // The constructor arguments follow id order 2 through 13.
            com.google.android.gms.maps.model.m_2(
                points, width, color, zIndex, visible, geodesic, clickable, startCap, endCap,
                jointType, pattern, holes,
            )
        }

        // The binder at id 2 is passed on unwrapped, unlike kinds 15 and 20, which run their
        // binders through RemoteObjects.
        23 -> { // com.google.android.gms.maps.model.n_2
            val end = c_2.V(parcel)
            var tileBinder: android.os.IBinder? = null
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    2 -> tileBinder = c_2.G(parcel, h)
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            com.google.android.gms.maps.model.n_2(tileBinder)
        }

        24 -> { // d_2 (measurement)
            val end = c_2.V(parcel)
            var previous = 0L; var current = 0L; var at = 0
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    1 -> previous = c_2.I(parcel, h)
                    2 -> at = c_2.H(parcel, h)
                    3 -> current = c_2.I(parcel, h)
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            // The argument order is not id order: at (id 2) comes first, then previous (id 1) and
            // current (id 3). Ids 1=5, 2=7, 3=9 give arguments 7, 5, 9.
            com.google.android.gms.measurement.internal.d_2(at, previous, current)
        }

        25 -> { // e_2
            val end = c_2.V(parcel)
            // The locals are declared out of id order, but the constructor below receives them in
            // id order 2 through 12.
            var packageName: String? = null; var str: String? = null; var conditionalUserProperty: M1_2? = null
            var active = false; var triggerEventName: String? = null; var triggerEvent: w_2? = null
            var triggerTimeout = 0L; var timedOutEvent: w_2? = null; var creationTimestamp = 0L
            var triggeredTimestamp = 0L; var triggeredEvent: w_2? = null
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    2 -> packageName = c_2.i(parcel, h)
                    3 -> str = c_2.i(parcel, h)
                    4 -> conditionalUserProperty = c_2.h(
                        parcel, h, M1_2.CREATOR,
                    ) as M1_2?
                    5 -> creationTimestamp = c_2.I(parcel, h)
                    6 -> active = c_2.B(parcel, h)
                    7 -> triggerEventName = c_2.i(parcel, h)
                    // Ids 8, 10 and 12 are all read through kind 28's CREATOR.
                    8 -> timedOutEvent = c_2.h(
                        parcel, h, w_2.CREATOR,
                    ) as w_2?
                    9 -> triggerTimeout = c_2.I(parcel, h)
                    10 -> triggeredEvent = c_2.h(
                        parcel, h, w_2.CREATOR,
                    ) as w_2?
                    11 -> triggeredTimestamp = c_2.I(parcel, h)
                    12 -> triggerEvent = c_2.h(
                        parcel, h, w_2.CREATOR,
                    ) as w_2?
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            e_2(
                packageName, str, conditionalUserProperty, creationTimestamp, active,
                triggerEventName, timedOutEvent, triggerTimeout, triggeredEvent,
                triggeredTimestamp, triggerEvent,
            )
        }

        // Only the Bundle at id 1 is read.
        26 -> { // i_2 (measurement)
            val end = c_2.V(parcel)
            var parameters: android.os.Bundle? = null
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    1 -> parameters = c_2.g(parcel, h)
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            com.google.android.gms.measurement.internal.i_2(parameters)
        }

        // This kind's Bundle is at id 2, whereas kind 26 reads its Bundle from id 1.
        27 -> { // t_2 (measurement)
            val end = c_2.V(parcel)
            var j: android.os.Bundle? = null
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    2 -> j = c_2.g(parcel, h)
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            t_2(j)
        }

        28 -> { // w_2 (measurement)
            val end = c_2.V(parcel)
            // str defaults to 0 and the other fields to null when their ids are absent.
            var p: String? = null; var l: t_2? = null; var l2: String? = null; var str: Long = 0
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    2 -> p = c_2.i(parcel, h)
                    // Id 3 is read through kind 27's CREATOR, so this kind nests a kind 27 value.
                    3 -> l = c_2.h(parcel, h, t_2.CREATOR) as t_2?
                    4 -> l2 = c_2.i(parcel, h)
                    5 -> str = c_2.I(parcel, h)
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            // The arguments follow id order 2 through 5.
            w_2(p, l, l2, str)
        }

        else -> { // v1_2 — default / last branch in the dispatch
            // Every kind outside 0 through 28 lands here.
            val end = c_2.V(parcel)
            var packageName: String? = null; var str: Long = 0; var desiredSampling = 0
            while (parcel.dataPosition() < end) {
                val h = parcel.readInt()
                when (h and 0xFFFF) {
                    1 -> packageName = c_2.i(parcel, h)
                    2 -> str = c_2.I(parcel, h)
                    3 -> desiredSampling = c_2.H(parcel, h)
                    else -> c_2.N(parcel, h)
                }
            }
            c_2.m(parcel, end)
            // The constructor takes desiredSampling (id 3) before str (id 2).
            com.google.android.gms.measurement.internal.v1_2(packageName, desiredSampling, str)
        }
    }

    /**
     * Each kind gets an array whose runtime element type matches what createFromParcel builds for
     * that kind; kind 18 gives a LatLng array, and kinds outside 0 through 28 get the final
     * branch's type. The cast to Array<Any?> is unchecked, so storing an object of another type
     * into the result throws ArrayStoreException. A size of 0 gives an empty array, and a negative
     * size makes arrayOfNulls throw NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<TemplateService>(size) as Array<Any?>
        1 -> arrayOfNulls<SemaphoreKt>(size) as Array<Any?>
        2 -> arrayOfNulls<ParcelGroup>(size) as Array<Any?>
        3 -> arrayOfNulls<ChannelFetchAction>(size) as Array<Any?>
        4 -> arrayOfNulls<ParcelHolder>(size) as Array<Any?>
        5 -> arrayOfNulls<ImageRepository>(size) as Array<Any?>
        6 -> arrayOfNulls<GoogleSignInAccount>(size) as Array<Any?>
        7 -> arrayOfNulls<l_2>(size) as Array<Any?>
        8 -> arrayOfNulls<com.google.android.gms.internal.location.m_2>(size) as Array<Any?>
        9 -> arrayOfNulls<com.google.android.gms.internal.location.n_2>(size) as Array<Any?>
        10 -> arrayOfNulls<com.google.android.gms.internal.location.k_2>(size) as Array<Any?>
        11 -> arrayOfNulls<v_2>(size) as Array<Any?>
        12 -> arrayOfNulls<CameraPosition>(size) as Array<Any?>
        13 -> arrayOfNulls<com.google.android.gms.maps.model.o>(size) as Array<Any?>
        14 -> arrayOfNulls<p_2>(size) as Array<Any?>
        15 -> arrayOfNulls<com.google.android.gms.maps.model.d_2>(size) as Array<Any?>
        16 -> arrayOfNulls<com.google.android.gms.maps.model.f_2>(size) as Array<Any?>
        17 -> arrayOfNulls<LatLngBounds>(size) as Array<Any?>
        18 -> arrayOfNulls<LatLng>(size) as Array<Any?>
        19 -> arrayOfNulls<com.google.android.gms.maps.model.i_2>(size) as Array<Any?>
        20 -> arrayOfNulls<com.google.android.gms.maps.model.j_2>(size) as Array<Any?>
        21 -> arrayOfNulls<com.google.android.gms.maps.model.k_2>(size) as Array<Any?>
        22 -> arrayOfNulls<com.google.android.gms.maps.model.m_2>(size) as Array<Any?>
        23 -> arrayOfNulls<com.google.android.gms.maps.model.n_2>(size) as Array<Any?>
        24 -> arrayOfNulls<com.google.android.gms.measurement.internal.d_2>(size) as Array<Any?>
        25 -> arrayOfNulls<e_2>(size) as Array<Any?>
        26 -> arrayOfNulls<com.google.android.gms.measurement.internal.i_2>(size) as Array<Any?>
        27 -> arrayOfNulls<t_2>(size) as Array<Any?>
        28 -> arrayOfNulls<w_2>(size) as Array<Any?>
        else -> arrayOfNulls<com.google.android.gms.measurement.internal.v1_2>(size) as Array<Any?>
    }
}
