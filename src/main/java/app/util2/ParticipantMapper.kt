package app.util2

import builders.ProfileSetupFragmentList

/** Building of the profile setup's page list. */
object ParticipantMapper {
    /** A new, empty page list to add pages to. */
    @JvmStatic
    fun newList(): ProfileSetupFragmentList = ProfileSetupFragmentList()

    /** Ends the building of [list] and returns it; no page can be added after this. */
    @JvmStatic
    fun build(list: ProfileSetupFragmentList): ProfileSetupFragmentList = list.freeze()
}
