// Stand-in for Koin's check of the view model store owner under the name the code calls.
package app.map.gesture

import androidx.lifecycle.ViewModelStoreOwner

object ParticipantMapper {
    /** The store owner to look view models up in; fails when none was given. */
    @JvmStatic
    fun storeOwnerOf(owner: ViewModelStoreOwner?): ViewModelStoreOwner =
        requireNotNull(owner) { "No ViewModelStoreOwner was provided" }
}
