/*
 * Supplies application-wide objects from one provider class by switching on kind inside get(), so
 * each kind number stands for a separate binding. Kinds 0 to 8 read the Application or
 * CloseChannelConfig held by an L0_2 module, or construct API clients with no arguments. Any other
 * kind takes a TemplateService from the module's own get() and wraps it in a new ConditionService.
 * The database kind keeps one CloseDatabase instance shared across calls.
 */
package app.di

import android.app.Application
import app.analytics2.AnalyticsTracker
import app.database.CloseDatabaseBuilder
import app.sync2.ConditionService
import app.sync2.ParticipantDetailViewModel
import app.sync2.TemplateService
import com.google.android.gms.measurement.internal.L0_2
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.facade.ChatMessageApiFacade
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.sa.api.SmartAccessApiClient
import com.garvizo.close.channel.sdk.CloseChannelConfig

/**
 * Provider for application-level objects. [kind] selects which object is provided; [module]
 * is the object it is taken from.
 */
class AppModuleFactory(val kind: Int, val module: Any) : dagger.internal.c_2 {

    /**
     * Kinds 2, 3, 5 and 8 and the default build a new object on every call. Kinds 0, 4 and 6
     * return what the module already holds, and kind 7 returns the stored database once it exists.
     * A module of the wrong type for the kind fails with ClassCastException.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> ((module as L0_2).b as Application).also { B7.d_2.k(it) }
            1 -> ni.f_2.m(((module as L0_2).b as Application).applicationContext)
            2 -> ChatMessageApiFacade()
            3 -> SmartAccessApiClient()
            4 -> ((module as L0_2).c as CloseChannelConfig).also { B7.d_2.k(it) }
            5 -> CloserApiClient((module as L0_2).c as CloseChannelConfig)
            6 -> ((module as L0_2).b as Application).applicationContext
            7 -> {
                // CloseDatabase.builder serves only as the monitor object here, and every caller
                // must lock on that same object for the double check to hold.
                val lock = CloseDatabase.builder
                val applicationContext = ((module as L0_2).b as Application).applicationContext
                // Creates the shared database once, double-checked under the lock.
                CloseDatabase.instance ?: synchronized(lock) {
                    // The second null check catches a thread that built the instance while this
                    // one waited for the lock, so concurrent first calls build the database only
                    // once.
                    CloseDatabase.instance ?: CloseDatabaseBuilder.build(applicationContext).also { CloseDatabase.instance = it }
                }
            }
            8 -> AnalyticsTracker(((module as L0_2).b as Application).applicationContext)
            else -> ConditionService(
                ((module as ParticipantDetailViewModel).get() as TemplateService)
            )
        }
    }
}
