// Stand-in for the shrunk name of Room's RoomOpenHelper: the open callback that creates, migrates
// and validates the schema through the delegate and checks the stored identity hash.
package I2

import androidx.room.RoomOpenHelper

class j_2(config: J2.i_2, delegate: RoomOpenHelper.Delegate, identityHash: String, legacyHash: String) :
    RoomOpenHelper(config.configuration, delegate, identityHash, legacyHash)
