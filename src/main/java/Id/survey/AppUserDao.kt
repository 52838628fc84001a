/*
 * Saves and loads the one account row of the app_user table. A save runs the insertion adapter
 * inside a transaction on the database. A load runs a fixed query for internalAppUserId = 0 and
 * maps every column onto a new AccountEntity; for most fields it passes the entity's prior value
 * and the newly read value to onAppUserDataChange or onDeviceParametersChange before assigning.
 * The two change flags are assigned last from their own columns, so the returned entity carries
 * their stored values whatever the earlier callbacks did to them. Both paths check that they are
 * off the main thread before touching the database.
 */
package Id.survey

import androidx.camera.core.impl.utils.executor.g_2
import chatstate.ChatStateConverters
import com.bumptech.glide.d_2
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl
import entity.AccountEntity
import room.RoomSqlQueryFactory
import typeconverter.Converters

/**
 * The constructor takes the concrete CloseDatabase_Impl, but the database field keeps it typed as
 * CloseDatabase, and both DAO methods call it through that field.
 */
class AppUserDao(database: CloseDatabase_Impl) {
    val converters = Converters()
    val listConverter = ListConverter(10)
    val chatStateConverters = ChatStateConverters(13)
    val database: CloseDatabase = database
    val entityAdapter = DaoEntityAdapter(this, database, 1)
    /**
     * saveAppUser writes only through this adapter; it is built with this DAO and the same
     * database as entityAdapter, differing only in the last argument.
     */
    val insertionAdapter = DaoInsertionAdapter(this, database, 0)

    fun saveAppUser(appUser: AccountEntity) {
        // The thread check comes before beginTransaction, so a call on the wrong thread fails
        // before any transaction is opened and nothing has to be ended.
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            insertionAdapter.insert(appUser)
            // Reached only when insert returns normally; if insert throws, this line is skipped
            // and the finally block ends the transaction without marking it successful, so the
            // write is not committed.
            database.setTransactionSuccessful()
        } finally {
            // Runs on success and failure alike, so the beginTransaction above is always paired
            // with exactly one endTransaction.
            database.endTransaction()
        }
    }

    /** Stores [appUser], replacing the stored row. */
    fun insert(appUser: AccountEntity) = saveAppUser(appUser)

    /** Reads the single local app user row, or returns null when none is stored. */
    fun getAppUser(): AccountEntity? {
        // The SQL has no ? placeholders, so nothing is bound before it runs; the filter on
        // internalAppUserId = 0 limits the read to that key, and only the first result row is ever
        // mapped.
        val query = RoomSqlQueryFactory.acquire(0, "SELECT * FROM app_user where internalAppUserId = 0")
        database.assertNotMainThread()
        // The cursor and the query created above are both released in the finally block on every
        // exit, including the early null return and any exception thrown while mapping.
        val cursor = d_2.F(database, query, false)
        try {
            // All column positions are resolved before moveToFirst, so these lookups run even when
            // the table is empty and the method then returns null.
            val internalAppUserIdIndex = g_2.o(cursor, "internalAppUserId")
            val userIdIndex = g_2.o(cursor, "userId")
            val nicknameIndex = g_2.o(cursor, "nickname")
            val dateOfBirthIndex = g_2.o(cursor, "dateOfBirth")
            val countryCodeIndex = g_2.o(cursor, "countryCode")
            val phoneNumberCountryCodeIndex = g_2.o(cursor, "phoneNumberCountryCode")
            val phoneNumberIndex = g_2.o(cursor, "phoneNumber")
            val preferredLanguagesIndex = g_2.o(cursor, "preferredLanguages")
            val apiTokenIndex = g_2.o(cursor, "apiToken")
            val publicIdIndex = g_2.o(cursor, "publicId")
            val deviceDescriptionIndex = g_2.o(cursor, "deviceDescription")
            val firebaseTokenIndex = g_2.o(cursor, "firebaseToken")
            val askedForCameraPermissionIndex = g_2.o(cursor, "askedForCameraPermission")
            val askedForContactPermissionIndex = g_2.o(cursor, "askedForContactPermission")
            val askedForLocationPermissionIndex = g_2.o(cursor, "askedForLocationPermission")
            val askedForReadExternalStoragePermissionIndex = g_2.o(cursor, "askedForReadExternalStoragePermission")
            val canReceivePushNotificationsIndex = g_2.o(cursor, "canReceivePushNotifications")
            val canUseLocationServicesAlwaysIndex = g_2.o(cursor, "canUseLocationServicesAlways")
            val canUseLocationServicesWhenInUseIndex = g_2.o(cursor, "canUseLocationServicesWhenInUse")
            val canAccessContactsIndex = g_2.o(cursor, "canAccessContacts")
            val canAccessCameraIndex = g_2.o(cursor, "canAccessCamera")
            val canAccessMediaIndex = g_2.o(cursor, "canAccessMedia")
            val hasLocationServicesEnabledIndex = g_2.o(cursor, "hasLocationServicesEnabled")
            val appVersionIndex = g_2.o(cursor, "appVersion")
            val appUserDataChangedIndex = g_2.o(cursor, "appUserDataChanged")
            val deviceParametersChangedIndex = g_2.o(cursor, "deviceParametersChanged")
            if (!cursor.moveToFirst()) {
                return null
            }
            // The key column is read as a Short and narrowed to Byte; with the query's filter this
            // is 0, while a stored value outside -128..127 would wrap (300 becomes 44).
            val appUser = AccountEntity(cursor.getShort(internalAppUserIdIndex).toByte())

            // Each field from here follows one order: read the column as null when it is SQL NULL,
            // pass the entity's current value and the new one to a change callback, then assign;
            // the callback sees the old value only because it runs before the assignment.
            val userId: Long? = if (cursor.isNull(userIdIndex)) null else cursor.getLong(userIdIndex)
            appUser.onAppUserDataChange(appUser.userId, userId)
            appUser.userId = userId

            val nickname = if (cursor.isNull(nicknameIndex)) null else cursor.getString(nicknameIndex)
            appUser.onAppUserDataChange(appUser.nickname, nickname)
            appUser.nickname = nickname

            // The birth date is stored as a long and converted by Converters.fromTimestamp; a NULL
            // column passes null into the converter.
            val dateOfBirth = Converters.fromTimestamp(
                if (cursor.isNull(dateOfBirthIndex)) null else cursor.getLong(dateOfBirthIndex)
            )
            appUser.onAppUserDataChange(appUser.dateOfBirth, dateOfBirth)
            appUser.dateOfBirth = dateOfBirth

            val countryCode = if (cursor.isNull(countryCodeIndex)) null else cursor.getString(countryCodeIndex)
            appUser.onAppUserDataChange(appUser.countryCode, countryCode)
            appUser.countryCode = countryCode

            val phoneNumberCountryCode =
                if (cursor.isNull(phoneNumberCountryCodeIndex)) null else cursor.getString(phoneNumberCountryCodeIndex)
            appUser.onAppUserDataChange(appUser.phoneNumberCountryCode, phoneNumberCountryCode)
            appUser.phoneNumberCountryCode = phoneNumberCountryCode

            val phoneNumber = if (cursor.isNull(phoneNumberIndex)) null else cursor.getString(phoneNumberIndex)
            appUser.onAppUserDataChange(appUser.phoneNumber, phoneNumber)
            appUser.phoneNumber = phoneNumber

            // Unlike the static Converters and ChatStateConverters calls, the language list is
            // decoded by the listConverter instance this DAO holds.
            val preferredLanguages = listConverter.fromString(
                if (cursor.isNull(preferredLanguagesIndex)) null else cursor.getString(preferredLanguagesIndex)
            )
            appUser.onAppUserDataChange(appUser.preferredLanguages, preferredLanguages)
            appUser.preferredLanguages = preferredLanguages

            // apiToken and publicId are assigned directly with no change callback, so neither
            // value passes through either change hook.
            appUser.apiToken = if (cursor.isNull(apiTokenIndex)) null else cursor.getString(apiTokenIndex)
            appUser.publicId = if (cursor.isNull(publicIdIndex)) null else cursor.getString(publicIdIndex)

            val deviceDescription =
                if (cursor.isNull(deviceDescriptionIndex)) null else cursor.getString(deviceDescriptionIndex)
            // From the device description through appVersion, every field reports through
            // onDeviceParametersChange instead of onAppUserDataChange.
            appUser.onDeviceParametersChange(appUser.deviceDescription, deviceDescription)
            appUser.deviceDescription = deviceDescription

            val firebaseToken = if (cursor.isNull(firebaseTokenIndex)) null else cursor.getString(firebaseTokenIndex)
            appUser.onDeviceParametersChange(appUser.firebaseToken, firebaseToken)
            appUser.firebaseToken = firebaseToken

            // The four asked-for-permission columns hold longs and use Converters.fromTimestamp,
            // the same conversion as dateOfBirth.
            val askedForCameraPermission = Converters.fromTimestamp(
                if (cursor.isNull(askedForCameraPermissionIndex)) null else cursor.getLong(askedForCameraPermissionIndex)
            )
            appUser.onDeviceParametersChange(appUser.askedForCameraPermission, askedForCameraPermission)
            appUser.askedForCameraPermission = askedForCameraPermission

            val askedForContactPermission = Converters.fromTimestamp(
                if (cursor.isNull(askedForContactPermissionIndex)) null else cursor.getLong(askedForContactPermissionIndex)
            )
            appUser.onDeviceParametersChange(appUser.askedForContactPermission, askedForContactPermission)
            appUser.askedForContactPermission = askedForContactPermission

            val askedForLocationPermission = Converters.fromTimestamp(
                if (cursor.isNull(askedForLocationPermissionIndex)) null else cursor.getLong(askedForLocationPermissionIndex)
            )
            appUser.onDeviceParametersChange(appUser.askedForLocationPermission, askedForLocationPermission)
            appUser.askedForLocationPermission = askedForLocationPermission

            val askedForReadExternalStoragePermission = Converters.fromTimestamp(
                if (cursor.isNull(askedForReadExternalStoragePermissionIndex)) null
                else cursor.getLong(askedForReadExternalStoragePermissionIndex)
            )
            appUser.onDeviceParametersChange(
                appUser.askedForReadExternalStoragePermission,
                askedForReadExternalStoragePermission
            )
            appUser.askedForReadExternalStoragePermission = askedForReadExternalStoragePermission

            // The seven permission and location-state columns are stored as text and decoded by
            // ChatStateConverters.permissionFromString; SQL NULL passes null into it.
            val canReceivePushNotifications = ChatStateConverters.permissionFromString(
                if (cursor.isNull(canReceivePushNotificationsIndex)) null
                else cursor.getString(canReceivePushNotificationsIndex)
            )
            appUser.onDeviceParametersChange(appUser.canReceivePushNotifications, canReceivePushNotifications)
            appUser.canReceivePushNotifications = canReceivePushNotifications

            val canUseLocationServicesAlways = ChatStateConverters.permissionFromString(
                if (cursor.isNull(canUseLocationServicesAlwaysIndex)) null
                else cursor.getString(canUseLocationServicesAlwaysIndex)
            )
            appUser.onDeviceParametersChange(appUser.canUseLocationServicesAlways, canUseLocationServicesAlways)
            appUser.canUseLocationServicesAlways = canUseLocationServicesAlways

            val canUseLocationServicesWhenInUse = ChatStateConverters.permissionFromString(
                if (cursor.isNull(canUseLocationServicesWhenInUseIndex)) null
                else cursor.getString(canUseLocationServicesWhenInUseIndex)
            )
            appUser.onDeviceParametersChange(appUser.canUseLocationServicesWhenInUse, canUseLocationServicesWhenInUse)
            appUser.canUseLocationServicesWhenInUse = canUseLocationServicesWhenInUse

            val canAccessContacts = ChatStateConverters.permissionFromString(
                if (cursor.isNull(canAccessContactsIndex)) null else cursor.getString(canAccessContactsIndex)
            )
            appUser.onDeviceParametersChange(appUser.canAccessContacts, canAccessContacts)
            appUser.canAccessContacts = canAccessContacts

            val canAccessCamera = ChatStateConverters.permissionFromString(
                if (cursor.isNull(canAccessCameraIndex)) null else cursor.getString(canAccessCameraIndex)
            )
            appUser.onDeviceParametersChange(appUser.canAccessCamera, canAccessCamera)
            appUser.canAccessCamera = canAccessCamera

            val canAccessMedia = ChatStateConverters.permissionFromString(
                if (cursor.isNull(canAccessMediaIndex)) null else cursor.getString(canAccessMediaIndex)
            )
            appUser.onDeviceParametersChange(appUser.canAccessMedia, canAccessMedia)
            appUser.canAccessMedia = canAccessMedia

            val hasLocationServicesEnabled = ChatStateConverters.permissionFromString(
                if (cursor.isNull(hasLocationServicesEnabledIndex)) null
                else cursor.getString(hasLocationServicesEnabledIndex)
            )
            appUser.onDeviceParametersChange(appUser.hasLocationServicesEnabled, hasLocationServicesEnabled)
            appUser.hasLocationServicesEnabled = hasLocationServicesEnabled

            val appVersion = if (cursor.isNull(appVersionIndex)) null else cursor.getString(appVersionIndex)
            appUser.onDeviceParametersChange(appUser.appVersion, appVersion)
            appUser.appVersion = appVersion

            // Flags are stored as integers: 0 gives false and any other value, such as 1 or 2,
            // gives true; these two are assigned after all change callbacks, so they hold the
            // stored values on return.
            appUser.appUserDataChanged = cursor.getInt(appUserDataChangedIndex) != 0
            appUser.deviceParametersChanged = cursor.getInt(deviceParametersChangedIndex) != 0
            return appUser
        } finally {
            // The cursor is closed before the query object is released, on every exit path from
            // the try block.
            cursor.close()
            query.release()
        }
    }
}
