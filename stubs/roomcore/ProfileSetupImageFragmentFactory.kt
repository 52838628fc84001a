// Stand-in for the shrunk name of Room's schema validation result: the message (null when valid)
// and whether the live schema matched.
package roomcore

import androidx.room.RoomOpenHelper

class ProfileSetupImageFragmentFactory(expectedFoundMsg: String?, isValid: Boolean) :
    RoomOpenHelper.ValidationResult(isValid, expectedFoundMsg)
