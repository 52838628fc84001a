/*
 * Close Channel SDK callback whose behaviour is chosen by kind. Any kind other than 0 takes a user
 * id, logs it and asks the controller for the channel list, passing a new kind-0 instance as the
 * callback. Kind 0 takes that list and adds the event's channel, so the event's channel is added
 * at most once per list.
 */
package app.startup

import app.callbacks.DispatchFunction
import app.logging.AppLogger
import com.garvizo.close.channel.sdk.Channel
import com.garvizo.close.channel.sdk.CloseChannelController
import nu.veldezo.event_core.data.model.Event

internal class CloseChannelRegistration(
    private val viewModel: StartupViewModel,
    private val event: Event,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Unchecked casts: a value of any other type throws ClassCastException here and at
                // the user id cast.
                val list = value as List<*>
                AppLogger.log.debug("Close Channel SDK", "Number of channels:" + list.size)
                // Only add the event's channel when it is not there yet
                if (list.none { (it as com.garvizo.close.channel.sdk.CloseChannelInfo).show.publicId == event.closeChannelName }) {
                    CloseChannelController.getInstance(viewModel.app).addChannel(
                        event.closeChannelName.orEmpty(),
                        DispatchFunction(10),
                        viewModel.clock,
                    )
                }
            }
            else -> {
                val userId = value as String
                val logger = AppLogger.log
                logger.debug("Close Channel SDK register user with id:$userId")
                CloseChannelController.getInstance(viewModel.app).getChannels(CloseChannelRegistration(viewModel, event, 0), viewModel.clock)
            }
        }
    }
}
