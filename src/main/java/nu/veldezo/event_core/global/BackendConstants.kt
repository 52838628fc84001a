package nu.veldezo.event_core.global

import nu.veldezo.event_core.data.model.ProfileRole as Role

/** Values the event API defines, under the names the screens use. */
object BackendConstants {

    /** The profile roles as the role screens offer them: participant, volunteer and author (a supporter). */
    object ProfileRole {
        val PARTICIPANT = Role.PARTICIPANT
        val VOLUNTEER = Role.VOLUNTEER
        val AUTHOR = Role.SUPPORTER
    }
}
