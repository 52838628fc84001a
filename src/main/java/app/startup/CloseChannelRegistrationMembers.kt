package app.startup

import app.callbacks.DispatchFunction
import com.garvizo.close.channel.sdk.CloseChannelError

/** chat: where the close-channel registration reports a failed channel call: the start's error log (`DispatchFunction` kind 12). */
internal val StartupViewModel.clock: (CloseChannelError) -> Unit
    get() = { error -> DispatchFunction(12)(error) }
