package entity

import java.util.Date

/**
 * The app user of this device, the single row of the `app_user` table (key 0): the account data,
 * the device parameters and the permission states that are sent to the chat server. Two flags
 * record which of the two groups changed since it was last sent: the change hooks set them when a
 * value is replaced by a different one.
 */
class AccountEntity(val internalAppUserId: Byte = 0) {
    var userId: Long? = null
    var nickname: String? = null
    var dateOfBirth: Date? = null
    var countryCode: String? = null
    var phoneNumberCountryCode: String? = null
    var phoneNumber: String? = null
    var preferredLanguages: List<String>? = null
    var apiToken: String? = null
    var publicId: String? = null
    var deviceDescription: String? = null
    var firebaseToken: String? = null
    var askedForCameraPermission: Date? = null
    var askedForContactPermission: Date? = null
    var askedForLocationPermission: Date? = null
    var askedForReadExternalStoragePermission: Date? = null
    var canReceivePushNotifications: PermissionState = PermissionState.NOT_DETERMINED
    var canUseLocationServicesAlways: PermissionState = PermissionState.NOT_DETERMINED
    var canUseLocationServicesWhenInUse: PermissionState = PermissionState.NOT_DETERMINED
    var canAccessContacts: PermissionState = PermissionState.NOT_DETERMINED
    var canAccessCamera: PermissionState = PermissionState.NOT_DETERMINED
    var canAccessMedia: PermissionState = PermissionState.NOT_DETERMINED
    var hasLocationServicesEnabled: PermissionState = PermissionState.NOT_DETERMINED
    var appVersion: String? = null
    var appUserDataChanged: Boolean = false
    var deviceParametersChanged: Boolean = false

    /** The device description under the name the device-parameter upload uses. */
    var deviceInfo: String?
        get() = deviceDescription
        set(value) {
            deviceDescription = value
        }

    /** A user the server has assigned an id to. */
    val isRegistered: Boolean
        get() = userId != null

    /** Marks the account data as changed when [newValue] differs from [oldValue]. */
    fun onAppUserDataChange(oldValue: Any?, newValue: Any?) {
        if (oldValue != newValue) {
            appUserDataChanged = true
        }
    }

    /** Marks the device parameters as changed when [newValue] differs from [oldValue]. */
    fun onDeviceParametersChange(oldValue: Any?, newValue: Any?) {
        if (oldValue != newValue) {
            deviceParametersChanged = true
        }
    }

    /** The device-parameter hook under the name the user service calls. */
    fun markChanged(oldValue: Any?, newValue: Any?) = onDeviceParametersChange(oldValue, newValue)

    /** Whether the user allowed something the app asked for, stored by constant name. */
    enum class PermissionState {
        NOT_DETERMINED,
        GRANTED,
        DENIED,
    }
}
