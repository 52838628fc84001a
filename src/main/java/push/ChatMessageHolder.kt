package push

import nu.veldezo.event_core.feature.push.PushMessageService

/**
 * A data-only message with a [category]: its "payload" (a live passing as JSON) is handled as a
 * silent push, which shows nothing.
 */
class ChatMessageHolder(
    private val category: String,
    private val service: PushMessageService,
    private val data: Map<String, String>,
) {
    suspend operator fun invoke() {
        PushMessageService.handleSilentPush(service, category, data["payload"])
    }
}
