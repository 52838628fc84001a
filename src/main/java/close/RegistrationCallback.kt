package close

import app.callbacks.StatusCallback
import com.garvizo.close.channel.sdk.CloseChannelController
import com.garvizo.close.channel.sdk.CloseChannelInfo
import app.callbacks.closeChannelName
import nu.veldezo.event_core.data.model.Event

/**
 * The close channel's registration steps (the first-commit `app.startup.CloseChannelRegistration`
 * does the same): kind 1 receives the registered user's id and asks for the channels; kind 0
 * receives the channel list and adds the event's channel when it is not there yet.
 */
class RegistrationCallback(
    private val helper: CloseChannelHelper,
    private val event: Event,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val controller = CloseChannelController.getInstance(helper.app)
        if (kind == 0) {
            val list = value as List<*>
            yi.a_2.a.b("Close Channel SDK", "Number of channels:" + list.size)
            if (list.none { (it as CloseChannelInfo).show.publicId == event.closeChannelName }) {
                controller.addChannel(event.closeChannelName.orEmpty(), { StatusCallback(10)(it) }, StatusCallback(12))
            }
        } else {
            yi.a_2.a.b("Close Channel SDK register user with id:" + value as String)
            controller.getChannels(RegistrationCallback(helper, event, 0), StatusCallback(12))
        }
    }
}
