/*
 * Supplies CloseDatabase's data-access objects and a few components built around a single
 * dependency, switching on kind inside get(). Kinds 0 to 17 take a CloseDatabase from provider and
 * return one of its accessors. Kinds 18 to 20 wrap a DAO or repository from provider in a sync or
 * upsert component, and any other kind wraps a CloseChannelConfig in a SocketService. The type of
 * the provider's object must therefore match the kind, and the provider is asked for it again on
 * every call.
 */
package app.di

import app.survey.ChatLinkDao
import app.survey.InAppProductsRepository
import Id.survey.PublisherDao
import app.sync2.InAppProductsSync
import app.sync2.PublisherSync
import app.sync2.SocketService
import app.sync2.SurveyFullUpserter
import com.google.android.gms.measurement.internal.L0_2
import com.garnoro.close.persistence.CloseDatabase
import com.garvizo.close.channel.sdk.CloseChannelConfig

/**
 * Provider for the database's DAOs and for the components built on a single dependency.
 * [kind] selects which object is provided; [provider] supplies the dependency.
 */
class DaoFactory(val provider: dagger.internal.c_2, val kind: Int) : dagger.internal.c_2 {

    /**
     * The module argument is accepted but discarded, so this constructor behaves exactly like the
     * primary one with the same provider and kind.
     */
    constructor(module: L0_2, provider: dagger.internal.c_2, kind: Int) : this(provider, kind)

    /**
     * If the provider's get() returns the wrong type for the kind, the cast fails with
     * ClassCastException. Nothing is cached, so repeated calls repeat both the provider call and
     * the accessor call.
     */
    override fun get(): Any {
        return when (kind) {
            // For example, kind 0 with a provider that returns the database yields its
            // purchasedItemCollectionDao(). Kinds 1 to 17 follow the same pattern, each with a
            // different accessor.
            0 -> (provider.get() as CloseDatabase).purchasedItemCollectionDao().also { B7.d_2.k(it) }

            1 -> (provider.get() as CloseDatabase).queueItemDao().also { B7.d_2.k(it) }

            2 -> (provider.get() as CloseDatabase).appUserDao().also { B7.d_2.k(it) }

            3 -> (provider.get() as CloseDatabase).chatDao().also { B7.d_2.k(it) }

            4 -> (provider.get() as CloseDatabase).shopProductDao().also { B7.d_2.k(it) }

            5 -> (provider.get() as CloseDatabase).chatMessageDao().also { B7.d_2.k(it) }

            6 -> (provider.get() as CloseDatabase).showDao().also { B7.d_2.k(it) }

            7 -> (provider.get() as CloseDatabase).inAppProductsRepository().also { B7.d_2.k(it) }

            8 -> (provider.get() as CloseDatabase).surveyDao().also { B7.d_2.k(it) }

            9 -> (provider.get() as CloseDatabase).chatLinkDao().also { B7.d_2.k(it) }

            10 -> (provider.get() as CloseDatabase).timetableDao().also { B7.d_2.k(it) }

            11 -> (provider.get() as CloseDatabase).imageMetaDao().also { B7.d_2.k(it) }

            12 -> (provider.get() as CloseDatabase).chatStoreAdapters().also { B7.d_2.k(it) }

            13 -> (provider.get() as CloseDatabase).commentDao().also { B7.d_2.k(it) }

            14 -> (provider.get() as CloseDatabase).localChatStateDao().also { B7.d_2.k(it) }

            15 -> (provider.get() as CloseDatabase).multiTypeHandler().also { B7.d_2.k(it) }

            16 -> (provider.get() as CloseDatabase).chatImageDao().also { B7.d_2.k(it) }

            17 -> (provider.get() as CloseDatabase).publisherDao().also { B7.d_2.k(it) }

            // For example, kind 18 expects the provider to return a ChatLinkDao and builds a new
            // SurveyFullUpserter on every call.
            18 -> SurveyFullUpserter(provider.get() as ChatLinkDao)
            // PublisherDao is imported from the Id.survey package, not app.survey, so the provider
            // must return that type.
            19 -> PublisherSync(provider.get() as PublisherDao)
            20 -> InAppProductsSync(provider.get() as InAppProductsRepository)
            else -> SocketService(provider.get() as CloseChannelConfig)
        }
    }
}
