package di

import android.app.Application
import billing.BillingClientLifecycle
import billing.BillingStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import config.ConfigBridge
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import za.F_2

/**
 * The application's singleton component. Each provider builds its dependency once (DoubleCheck)
 * through a SwitchingProvider bound to the dependency's index.
 */
class SingletonComponentImpl(@JvmField val application: Application) {

    @JvmField
    val moshiProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider(0))

    @JvmField
    val configBridgeProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider(1))

    @JvmField
    val bugsnagOkHttpPluginProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider(2))

    @JvmField
    val billingClientLifecycleProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider(3))

    private class SwitchingProvider(private val id: Int) : Provider<Any> {
        override fun get(): Any = when (id) {
            0 -> F_2(Moshi.Builder().add(ZonedDateTimeAdapter()).add(KotlinJsonAdapterFactory()))
            1 -> ConfigBridge()
            2 -> S3.b_2()
            3 -> BillingClientLifecycle(BillingStore())
            else -> throw AssertionError(id)
        }
    }
}
