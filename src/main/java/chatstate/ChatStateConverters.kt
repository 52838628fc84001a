package chatstate

import entity.AccountEntity.PermissionState

/**
 * Column converters of the chat database for the app user's permission states, stored as text by
 * constant name: GRANTED, DENIED, or NOT_DETERMINED while the user has not been asked. [kind] is
 * the slot the owning DAO registered it under.
 */
class ChatStateConverters(val kind: Int) {
    companion object {
        /** The state stored under [value]; a missing value reads as not determined. */
        @JvmStatic
        fun permissionFromString(value: String?): PermissionState =
            if (value == null) PermissionState.NOT_DETERMINED else PermissionState.valueOf(value)

        /** The stored text of a permission state. */
        @JvmStatic
        fun permissionToString(state: PermissionState): String = state.name
    }
}
