// Stand-in for the shrunk internal the code calls for the dependency module of the channel SDK: it
// hands the application [b] and the SDK configuration [c] to the component built from it.
package com.google.android.gms.measurement.internal

import android.app.Application
import com.garvizo.close.channel.sdk.CloseChannelConfig

class L0_2(
    @JvmField val b: Application,
    @JvmField val c: CloseChannelConfig,
)
