/*
 * Link state that carries the linked participant and never reports loading.
 */
package profile.startnumber

import nu.veldezo.event_core.data.model.Participant

data class Linked(val participant: Participant) : LinkState {
    override val isLoading: Boolean
        get() = false
}
