/*
 * Maps a view-model class name to a newly constructed content-screen view model, wiring each from
 * the app component's database, REST client and tracker providers. The key must equal the class's
 * Java binary name exactly; any other string ends in IllegalArgumentException. Each repository
 * pairs an API interface from restClient.create with DAOs over the same EventDatabase, and the two
 * shortcut screens build theirs through shortcutRepository.
 */
package j6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.ArticleApi
import api.ContactApi
import api.asSponsorApi
import app.event.refresh.ArticleRepository
import article.ArticleViewModel
import api.SettingsApi
import app.analytics.FirebaseTracker
import app.callbacks.ExploreAnalytics
import app.data.db2.ArticleDao
import app.data.db2.EventSettingsDao
import app.data.db2.OverlayDao2
import app.di2.AppComponent
import app.event.refresh.ContactInfoRepository
import app.event.refresh.EventApi
import app.event.refresh.SettingsRepository
import app.event.refresh.ShortcutCacheRepository
import app.following.RoleSelectionTracker
import app.notifications.NotificationsViewModel
import app.weatherkit.ShortcutApi
import circuitbreaker.CircuitBreakerViewModel
import contact.ContactViewModel
import dao.ListShortcutsCacheDao
import dao.ShortcutsDao
import nu.veldezo.event_core.data.db.EventDatabase
import rest.RestClient
import shortcut.ShortcutDetailViewModel
import shortcut.ShortcutListViewModel
import ui.cards.SponsorViewModel

/** The view models of the content screens (news, shortcuts, contact, circuit breaker) that the view-model component builds. */
internal val CONTENT_VIEW_MODEL_KEYS: List<String> = listOf(
    NotificationsViewModel::class.java.name,
    ShortcutListViewModel::class.java.name,
    ContactViewModel::class.java.name,
    CircuitBreakerViewModel::class.java.name,
    ArticleViewModel::class.java.name,
    SponsorViewModel::class.java.name,
    ShortcutDetailViewModel::class.java.name,
    feature.newsletter.NewsletterViewModel::class.java.name,
)

/** Builds the content view model whose class name is [key]. */
internal fun buildContentViewModel(appComponent: AppComponent, key: String, handle: SavedStateHandle): ViewModel {
    // These three lookups and casts run before the key is matched, so they happen on every call,
    // an unknown key included; a provider bound to another type fails here with ClassCastException
    // rather than inside a branch.
    val database = appComponent.databaseProvider.get() as EventDatabase
    val restClient = appComponent.restClientProvider.get() as RestClient
    val tracker = appComponent.firebaseTrackerProvider.get() as FirebaseTracker
    return when (key) {
        NotificationsViewModel::class.java.name -> NotificationsViewModel(
            app.event.refresh.EventRepository(restClient.create(EventApi::class.java), OverlayDao2(database)),
            ExploreAnalytics(tracker, 1),
        )
        // shortcutRepository constructs a new ShortcutCacheRepository on each call, so the list
        // and detail view models never receive the same repository instance from this function.
        ShortcutListViewModel::class.java.name -> ShortcutListViewModel(shortcutRepository(database, restClient), RoleSelectionTracker(tracker))
        ContactViewModel::class.java.name -> ContactViewModel(
            ContactInfoRepository(restClient.create(ContactApi::class.java), ArticleDao(database)),
            ExploreAnalytics(tracker, 1),
        )
        CircuitBreakerViewModel::class.java.name -> CircuitBreakerViewModel(
            handle,
            SettingsRepository(restClient.create(SettingsApi::class.java), EventSettingsDao(database)),
            ExploreAnalytics(tracker, 1),
        )
        // Unlike its siblings, which take ExploreAnalytics(tracker, 1), this view model gets an
        // analytics.Analytics wrapper around the tracker, along with the saved-state handle.
        ArticleViewModel::class.java.name -> ArticleViewModel(
            handle,
            ArticleRepository(restClient.create(ArticleApi::class.java), app.data.db2.WeatherDao(database)),
            analytics.Analytics(tracker),
        )
        ShortcutDetailViewModel::class.java.name -> ShortcutDetailViewModel(handle, shortcutRepository(database, restClient), ExploreAnalytics(tracker, 1))
        // The categories API is adapted with asSponsorApi() before the repository sees it, and the
        // DAO comes from the database's settingsDao() rather than from a constructed DAO class.
        SponsorViewModel::class.java.name -> SponsorViewModel(
            app.event.refresh.SponsorRepository(restClient.create(api.SponsorCategoriesApi::class.java).asSponsorApi(), database.settingsDao()),
            ExploreAnalytics(tracker, 1),
        )
        // The profile repository is taken from provider21 instead of being constructed here, and
        // the cast fails if that provider yields another type.
        feature.newsletter.NewsletterViewModel::class.java.name -> feature.newsletter.NewsletterViewModel(
            handle,
            appComponent.provider21.get() as app.event.refresh.ProfileRepository,
            ExploreAnalytics(tracker, 1),
            restClient.create(feature.newsletter.NewsletterApi::class.java),
        )
        else -> throw IllegalArgumentException("No content view model bound under $key")
    }
}

/**
 * Pairs the list cache DAO and the shortcuts DAO over one database with a ShortcutApi created by
 * the REST client.
 */
private fun shortcutRepository(database: EventDatabase, restClient: RestClient) =
    ShortcutCacheRepository(ListShortcutsCacheDao(database), ShortcutsDao(database), restClient.create(ShortcutApi::class.java))
