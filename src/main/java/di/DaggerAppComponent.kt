package di

import Id.survey.AppUserDao
import Id.survey.EventTypeTranslationDao
import android.app.Application
import androidx.room.Room
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl
import com.garvizo.close.channel.sdk.CloseChannelController
import com.google.android.gms.measurement.internal.L0_2
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import sync.AppUserService
import sync.SurveyFullUpserter

/**
 * The chat module's component, built from its app module (the application and the channel
 * configuration). The chat database is opened once, on first use, and shared by the services.
 * The channel service is injected once the chat API client it talks through is in the build.
 */
class DaggerAppComponent private constructor(module: L0_2) : AppComponent {

    private val databaseProvider: Provider<CloseDatabase> = DoubleCheck.provider(Provider {
        Room.databaseBuilder(module.b as Application, CloseDatabase::class.java, "close_channel.db").build()
    })

    private val appUserServiceProvider: Provider<AppUserService> = DoubleCheck.provider(Provider {
        AppUserService(AppUserDao(databaseProvider.get() as CloseDatabase_Impl))
    })

    private val eventTypeServiceProvider: Provider<SurveyFullUpserter> = DoubleCheck.provider(Provider {
        SurveyFullUpserter(EventTypeTranslationDao(databaseProvider.get()))
    })

    override fun inject(controller: CloseChannelController) {
        controller.eventTypeService = eventTypeServiceProvider.get()
        controller.appUserService = appUserServiceProvider.get()
    }

    class Builder internal constructor() {
        private var appModule: L0_2? = null

        fun appModule(module: L0_2): Builder {
            appModule = module
            return this
        }

        fun build(): AppComponent =
            DaggerAppComponent(appModule ?: throw IllegalStateException("L0_2 must be set"))
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
