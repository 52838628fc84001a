package push

import core.CoreModule
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.feature.push.PushMessageService

/** Reads the live passing a silent push carries as JSON in [payload]. */
class DetailCallback(private val service: PushMessageService, private val payload: String) {

    operator fun invoke(): LivePassing? = CoreModule.moshi.adapter(LivePassing::class.java).fromJson(payload)
}
