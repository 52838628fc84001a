/*
 * Builds the app_user INSERT OR REPLACE from COLUMNS and binds an AccountEntity through
 * bindAppUser, which DaoEntityAdapter also calls for its UPDATE. bindAppUser advances a running
 * index from first, so each helper call takes exactly one position and the call order must match
 * COLUMNS. The language list goes through the owner's listConverter, and permission values go
 * through ChatStateConverters.
 */
package Id.survey

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import chatstate.ChatStateConverters
import com.garnoro.close.persistence.CloseDatabase
import entity.AccountEntity

/**
 * Writes the single `app_user` row of [owner] (kind 0): the row is inserted or replaced whole.
 */
class DaoInsertionAdapter(val owner: AppUserDao, database: CloseDatabase, val kind: Int) :
    EntityInsertionAdapter<AccountEntity>(database) {

    override fun createQuery(): String {
        // Any kind but 0 fails with IllegalArgumentException when the query is built.
        require(kind == 0) { "No insert statement for adapter kind $kind" }
        return "INSERT OR REPLACE INTO `app_user` (" + COLUMNS.joinToString(",") { "`$it`" } + ") VALUES (" +
            COLUMNS.joinToString(",") { "?" } + ")"
    }

    /**
     * Binding starts at position 1 because the INSERT has no parameters before the column values.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: AccountEntity) =
        bindAppUser(owner, statement, entity, 1)

    companion object {
        /** The columns of `app_user`, in the order they are bound. */
        val COLUMNS = listOf(
            "internalAppUserId", "userId", "nickname", "dateOfBirth", "countryCode", "phoneNumberCountryCode",
            "phoneNumber", "preferredLanguages", "apiToken", "publicId", "deviceDescription", "firebaseToken",
            "askedForCameraPermission", "askedForContactPermission", "askedForLocationPermission",
            "askedForReadExternalStoragePermission", "canReceivePushNotifications", "canUseLocationServicesAlways",
            "canUseLocationServicesWhenInUse", "canAccessContacts", "canAccessCamera", "canAccessMedia",
            "hasLocationServicesEnabled", "appVersion", "appUserDataChanged", "deviceParametersChanged",
        )

        /** Binds every column of [user] from position [first] on, in the order of [COLUMNS]. */
        fun bindAppUser(owner: AppUserDao, statement: SupportSQLiteStatement, user: AccountEntity, first: Int) {
            // With first = 1, the 26 calls fill positions 1 to 26. An update then appends its key
            // at 27.
            var index = first
            fun text(value: String?) {
                if (value == null) statement.bindNull(index) else statement.bindString(index, value)
                // The index advances after a null too, so later values keep their positions.
                index++
            }
            fun number(value: Long?) {
                if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
                index++
            }
            // internalAppUserId is widened to Long because the number helper takes Long?.
            number(user.internalAppUserId.toLong())
            number(user.userId)
            text(user.nickname)
            // Dates are stored as milliseconds since the epoch, and a null date binds NULL.
            number(user.dateOfBirth?.time)
            text(user.countryCode)
            text(user.phoneNumberCountryCode)
            text(user.phoneNumber)
            // The language list is stored as the single string that the owner's listConverter
            // makes of it.
            text(owner.listConverter.toString(user.preferredLanguages))
            text(user.apiToken)
            text(user.publicId)
            text(user.deviceDescription)
            text(user.firebaseToken)
            number(user.askedForCameraPermission?.time)
            number(user.askedForContactPermission?.time)
            number(user.askedForLocationPermission?.time)
            number(user.askedForReadExternalStoragePermission?.time)
            // Each permission value is stored as the string ChatStateConverters makes of it, and a
            // null result binds NULL.
            text(ChatStateConverters.permissionToString(user.canReceivePushNotifications))
            text(ChatStateConverters.permissionToString(user.canUseLocationServicesAlways))
            text(ChatStateConverters.permissionToString(user.canUseLocationServicesWhenInUse))
            text(ChatStateConverters.permissionToString(user.canAccessContacts))
            text(ChatStateConverters.permissionToString(user.canAccessCamera))
            text(ChatStateConverters.permissionToString(user.canAccessMedia))
            text(ChatStateConverters.permissionToString(user.hasLocationServicesEnabled))
            text(user.appVersion)
            // The two change flags are non-null booleans, so they bind only 1 or 0, never NULL.
            number(if (user.appUserDataChanged) 1L else 0L)
            number(if (user.deviceParametersChanged) 1L else 0L)
        }
    }
}
