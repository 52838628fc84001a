package participants

import nu.veldezo.event_core.data.model.Participant

/**
 * The participants of a paged list as far as its pages are loaded; [loadNext] fetches the page after
 * them, null on the last page.
 */
class ParticipantPage(items: List<Participant>, val loadNext: (() -> Unit)?) : List<Participant> by items
