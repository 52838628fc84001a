package di

import U5.j_2
import android.app.Application
import app.di2.AppComponent
import dagger.internal.Provider

/**
 * The application's singleton component as EventApplication reads it: the providers of the app's
 * component (AppComponent with its ProviderFactory) under the names the application injects.
 */
class SingletonComponentImpl(application: Application) {

    @JvmField
    val appComponent = AppComponent(j_2(application))

    @JvmField
    val moshiProvider: Provider<Any> = appComponent.jsonMapperProvider

    @JvmField
    val configBridgeProvider: Provider<Any> = appComponent.configBridgeProvider

    @JvmField
    val bugsnagOkHttpPluginProvider: Provider<Any> = appComponent.bugsnagPluginProvider

    @JvmField
    val billingClientLifecycleProvider: Provider<Any> = appComponent.billingWrapperProvider
}
