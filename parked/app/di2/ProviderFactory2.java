/*
 * Builds one object on demand for dependency injection. Each instance is fixed to one provider id,
 * and every call to get runs the matching switch case, which calls new on a target class and
 * returns the result as Object. Most top-level repositories come from the component field. Helper
 * objects such as RoleSelectionTracker, ExploreAnalytics, PassingUploader and ScreenStateMachine
 * are built inline from the holder's appComponent providers. Neither field changes after
 * construction, so callers only need to construct first and then call get as often as they like;
 * an id outside 0 to 67 fails only when get runs.
 */
package app.di2;

import app.account.AccountViewModel;

import app.accountswitch.AccountSwitcher;

import app.attachments.AttachmentLoader;

import app.callbacks.ExploreAnalytics;
import app.callbacks.ScreenPresenterFactory;

import app.clipboard.ClipboardHelper;

import app.config.ConfigRepository;

import app.content.ContentViewModel;

import app.startup2.LiveTrackingSource;
import app.startup2.PassingUploader;
import app.startup2.StartupStateLoader;

import app.deeplink.DeepLinkRouter;

import timeline.EventViewModel;

import app.eventfilter.EventFilterViewModel;

import app.explore.ExploreViewModel;

import app.export.FileExporter;

import app.favorites.FavoritesStore;

import app.filter.FilterViewModel;

import followers.FollowersViewModel;

import app.following.FollowingViewModel;
import app.following.RoleSelectionTracker;

import app.icons.IconRegistry;

import app.imagedecoder.ImageDecoder;

import app.images.ImageRepository;

import app.launcher.UrlLauncher;

import app.map.MapMarkerLayer;

import app.network.NetworkRequestFactory;

import feature.newsletter.NewsletterViewModel;

import app.notifications.NotificationsViewModel;

import app.screens.OnboardingViewModel;

import app.participant.ParticipantDetailViewModel;

import participants.SessionStore;
import participants.ParticipantsViewModel;

import app.participant3.JsonAdapterFactory;
import app.participant3.RankingViewModel;

import app.permissions.PermissionChecker;

import app.pincode.PinCodeViewModel;

import app.pool.ObjectPool;

import app.settings.ProfileEditor;

import event.qr.ProfileQrViewModel;

import app.viewmodel.factory.ProfileRoleViewModel;

import app.profilesettings.ProfileSettingsViewModel;

import app.race.replay.RaceReplayViewModel;

import replay.fullscreen.ReplayViewModel;

import app.dispatch.ScreenStateMachine;

import app.ui.poi.SearchController;

import selfie.action.SelfieActionViewModel;

import shortcut.ShortcutDetailViewModel;
import shortcut.ShortcutListViewModel;

import ui.cards.SponsorViewModel;

import subscription.SubscribeViewModel;

import app.sync.SyncStatusProvider;

import app.timetable.TimetableViewModel;

import app.settings2.UnitSettingsViewModel;

import app.util.Checks;

import app.weather.WeatherForecastViewModel;

import app.widget.WidgetUpdater;

import android.app.Application;

import app.tracking.GpsTrackingViewModel;

import app.race.fragments.WorkerFactory;

import app.profile.ProfileViewModel;

import app.dispatch2.ProfileSetupNotificationsViewModel;
import app.dispatch2.ProfileSetupBaseViewModel;
import app.dispatch2.ProfileSetupRoleViewModel;
import app.dispatch2.ProfileSetupViewModel;
import app.dispatch2.ProfileSetupViewModel2;
import app.dispatch2.ProfileSetupViewModel3;
import app.dispatch2.ErrorMapper;

import event.filter.EventListViewModel;

import app.events.list.EventsListViewModel;

import ranking.SearchRankingViewModel;
import ranking.TransferQueue;

import app.main.MainViewModel;

import selfie.SelfieViewModel;

// Creates the instance that belongs to the given provider id.
public final class ProviderFactory2 implements dagger.internal.c_2 {

	/**
	 * Supplies the repository providers passed straight into most constructors, and
	 * applicationModule.context for the four cases that need an Application.
	 */
	public final AppComponent component;
	/**
	 * Supplies owner, which many cases pass as their first argument, and appComponent, whose
	 * providers feed the helper objects built inline. The code reads top-level dependencies
	 * through the component field and helper dependencies through this path, and keeps the two
	 * apart.
	 */
	public final ModuleImpl moduleHolder;
	/**
	 * Selects the switch case in get; valid values run from 0 to 67. Nothing checks the id at
	 * construction, so a bad value shows up only as an AssertionError on the first get call.
	 */
	public final int providerId;

	/**
	 * Stores the three values without checks. A null component or holder is noticed only when a
	 * case dereferences it; case 7, for example, builds ClipboardHelper without touching either
	 * one.
	 */
	public ProviderFactory2(AppComponent component, ModuleImpl moduleHolder, int providerId) {
		this.component = component;
		this.moduleHolder = moduleHolder;
		this.providerId = providerId;
	}

	/**
	 * Each call runs exactly one case, and every case calls new, so two get calls on the same
	 * factory return two distinct objects. Whether the dependencies pulled through provider get
	 * calls are shared depends on those providers, not on this method.
	 */
	@Override
	public final Object get() {
		// Copies the final fields into locals once; every case reads these copies, and because the
		// fields never change, the result is the same as reading them directly.
		ModuleImpl __holder = moduleHolder;
		AppComponent __component = component;
		int __id = providerId;
		// Java evaluates constructor arguments left to right, so within a case the provider get
		// calls run in the order they are written.
		switch (__id) {
			case 0:
				// The RoleSelectionTracker is created fresh from the analytics client and the
				// value 9. The same class appears in many cases with other integers, and value 1
				// appears twice (cases 31 and 52), so the integers are not unique per case.
				Object result0Arg0 = new AccountViewModel(__holder.owner,
						__component.accountRepositoryProvider.get(),
						new RoleSelectionTracker(__holder.appComponent.analyticsClientProvider.get(), 9));
				return result0Arg0;
			case 1:
				// ExploreAnalytics follows the same pattern: an analytics client plus an integer.
				// Its values also repeat, for example 7 in both the GPS tracking case and the race
				// detail case.
				Object result1Arg0 = new ExploreViewModel(new ExploreAnalytics(__holder.appComponent.analyticsClientProvider.get(), 9));
				return result1Arg0;
			case 2:
				// A new ObjectPool built with 8 and a zero byte is created on every call, so
				// adapters from separate get calls never share a pool; case 41 builds its own pool
				// the same way.
				Object result2Arg0 = new JsonAdapterFactory(new ObjectPool(8, (byte) 0));
				return result2Arg0;
			case 3:
				// The Application is derived from the component's context and passed through
				// Checks.checkNotNull before any constructor receives it. Cases 19, 57 and 67
				// repeat these two steps.
				Application application3 = UrlLauncher.provideApplication(__component.applicationModule.context);
				Checks.checkNotNull(application3);
				Object result3Arg0 = new WorkerFactory(__holder.owner,
						application3,
						__component.participantRepositoryProvider.get());
				return result3Arg0;
			case 4:
				// Reads four providers from component in argument order; databaseHolderProvider,
				// used last here, also feeds cases 64 and 65.
				Object result4Arg0 = new RankingViewModel(__holder.owner,
						__component.profileRepositoryProvider.get(),
						__component.participantRepositoryProvider.get(),
						__component.raceRepositoryProvider.get(),
						__component.databaseHolderProvider.get());
				return result4Arg0;
			case 5:
				// Content model pairs the content repository with a tracker built from
				// holder.appComponent rather than from component.
				Object result5Arg0 = new ContentViewModel(__component.contentRepositoryProvider.get(),
						new RoleSelectionTracker(__holder.appComponent.analyticsClientProvider.get(), 12));
				return result5Arg0;
			case 6:
				Object result6Arg0 = new app.countrylist.CountryListViewModel(__component.countryRepositoryProvider.get());
				return result6Arg0;
			case 7:
				// Takes no dependencies, like cases 29, 40, 51, 53 and 55, so this case works even
				// if the component and holder are null.
				Object result7Arg0 = new ClipboardHelper();
				return result7Arg0;
			case 8:
				// The three repositories come from component, while the ExploreAnalytics built
				// with 12 draws its client from holder.appComponent.
				Object result8Arg0 = new ImageRepository(__component.eventRepository2Provider.get(),
						__component.participantRepositoryProvider.get(),
						__component.raceRepositoryProvider.get(),
						new ExploreAnalytics(__holder.appComponent.analyticsClientProvider.get(), 12));
				return result8Arg0;
			case 9:
				Object result9Arg0 = new EventFilterViewModel(__component.eventFilterRepositoryProvider.get());
				return result9Arg0;
			case 10:
				// Shares its two repositories with case 11; this one adds owner, and case 11
				// instead adds ExploreAnalytics with 13.
				Object result10Arg0 = new EventListViewModel(__holder.owner, __component.eventRepository2Provider.get(), __component.eventFilterRepositoryProvider.get());
				return result10Arg0;
			case 11:
				Object result11Arg0 = new EventsListViewModel(__component.eventRepository2Provider.get(),
						__component.eventFilterRepositoryProvider.get(),
						new ExploreAnalytics(__holder.appComponent.analyticsClientProvider.get(), 13));
				return result11Arg0;
			case 12:
				Object result12Arg0 = new MainViewModel(__component.eventRepository2Provider.get(),
						__component.profileRepositoryProvider.get(),
						new RoleSelectionTracker(__holder.appComponent.analyticsClientProvider.get(), 15));
				return result12Arg0;
			case 13:
				// Takes the widest set of plain repositories among the cases, seven in all, plus
				// ExploreAnalytics with 0. shortcutCacheRepository lacks the Provider suffix but
				// is still read through get, as in cases 58 and 59.
				Object result13Arg0 = new ScreenPresenterFactory(__component.eventRepository2Provider.get(),
						__component.contentRepositoryProvider.get(),
						__component.raceRepositoryProvider.get(),
						__component.shortcutCacheRepository.get(),
						__component.eventRepositoryProvider.get(),
						__component.profileRepositoryProvider.get(),
						__component.weatherRepositoryProvider.get(),
						new ExploreAnalytics(__holder.appComponent.analyticsClientProvider.get(), 0));
				return result13Arg0;
			case 14:
				// This is the ParticipantsViewModel imported from participants. Case 38 builds a
				// class with the same simple name from app.ixlavia, which is why that one is
				// written with its full package name.
				Object result14Arg0 = new ParticipantsViewModel(__component.raceRepositoryProvider.get(),
						__component.participantRepositoryProvider.get(),
						__component.profileRepositoryProvider.get(),
						new ExploreAnalytics(__holder.appComponent.analyticsClientProvider.get(), 6));
				return result14Arg0;
			case 15:
				Object result15Arg0 = new PinCodeViewModel(__component.participantRepositoryProvider.get());
				return result15Arg0;
			case 16:
				Object result16Arg0 = new FollowersViewModel(__component.networkMonitorProvider.get());
				return result16Arg0;
			case 17:
				Object result17Arg0 = new FollowingViewModel(__component.participantRepositoryProvider.get(),
						new RoleSelectionTracker(__holder.appComponent.analyticsClientProvider.get(), 0));
				return result17Arg0;
			case 18:
				// Builds the largest graph. It creates three PassingUploader objects that differ
				// only in their last argument (1, 2 and 0) and two LiveTrackingSource objects that
				// differ by 1 and 0. Each makes its own provider get calls, so if a provider
				// returns new objects, each uploader receives separate repositories.
				Object result18Arg0 = new GpsTrackingViewModel(__component.participantRepositoryProvider.get(),
						__component.raceRepositoryProvider.get(),
						__component.gpsLiveTrackingRepositoryProvider.get(),
						new PassingUploader(__holder.appComponent.passingRepositoryProvider.get(),
								__holder.appComponent.gpsLiveTrackingRepositoryProvider.get(),
								__holder.appComponent.participantRepositoryProvider.get(),
								__holder.appComponent.profileRepositoryProvider.get(),
								1),
						new PassingUploader(__holder.appComponent.passingRepositoryProvider.get(),
								__holder.appComponent.gpsLiveTrackingRepositoryProvider.get(),
								__holder.appComponent.participantRepositoryProvider.get(),
								__holder.appComponent.profileRepositoryProvider.get(),
								2),
						new PassingUploader(__holder.appComponent.passingRepositoryProvider.get(),
								__holder.appComponent.gpsLiveTrackingRepositoryProvider.get(),
								__holder.appComponent.participantRepositoryProvider.get(),
								__holder.appComponent.profileRepositoryProvider.get(),
								0),
						new LiveTrackingSource(__holder.appComponent.gpsLiveTrackingRepositoryProvider.get(), __holder.appComponent.participantRepositoryProvider.get(), 1),
						new LiveTrackingSource(__holder.appComponent.gpsLiveTrackingRepositoryProvider.get(), __holder.appComponent.participantRepositoryProvider.get(), 0),
						new ExploreAnalytics(__holder.appComponent.analyticsClientProvider.get(), 7));
				return result18Arg0;
			case 19:
				// Follows the same Application derivation and null check as case 3 before building
				// the startup model.
				Application application19 = UrlLauncher.provideApplication(__component.applicationModule.context);
				Checks.checkNotNull(application19);
				// The ScreenStateMachine over eight repositories and the StartupStateLoader over
				// eventRepository2 and sessionHolder read only from holder.appComponent. The
				// remaining repositories, jsonMapper and the Application come from component.
				Object result19Arg0 = new app.startup.StartupViewModel(application19,
						__holder.owner,
						__component.userPreferencesStoreProvider.get(),
						__component.profileRepositoryProvider.get(),
						__component.participantRepositoryProvider.get(),
						__component.eventRepository2Provider.get(),
						__component.eventRepositoryProvider.get(),
						__component.settingsRepositoryProvider.get(),
						__component.gpsLiveTrackingRepositoryProvider.get(),
						new ScreenStateMachine(__holder.appComponent.profileRepositoryProvider.get(),
								__holder.appComponent.timelineRepositoryProvider.get(),
								__holder.appComponent.raceRepositoryProvider.get(),
								__holder.appComponent.participantRepositoryProvider.get(),
								__holder.appComponent.rankingRepositoryProvider.get(),
								__holder.appComponent.eventRepositoryProvider.get(),
								__holder.appComponent.contentRepositoryProvider.get(),
								__holder.appComponent.sponsorRepositoryProvider.get()),
						new StartupStateLoader(__holder.appComponent.eventRepository2Provider.get(), __holder.appComponent.sessionHolderProvider.get()),
						__component.jsonMapperProvider.get(),
						new RoleSelectionTracker(__holder.appComponent.analyticsClientProvider.get(), 2));
				return result19Arg0;
			case 20:
				Object result20Arg0 = new NewsletterViewModel(__holder.owner,
						__component.profileRepositoryProvider.get(),
						new ExploreAnalytics(__holder.appComponent.analyticsClientProvider.get(), 2));
				return result20Arg0;
			case 21:
				Object result21Arg0 = new NotificationsViewModel(__component.eventRepositoryProvider.get(),
						new ExploreAnalytics(__holder.appComponent.analyticsClientProvider.get(), 3));
				return result21Arg0;
			case 22:
				// Built fresh per call from owner and the settings provider, like the view models
				// around it, even though the target is a repository class.
				Object result22Arg0 = new ConfigRepository(__holder.owner, __component.settingsRepositoryProvider.get());
				return result22Arg0;
			case 23:
				Object result23Arg0 = new OnboardingViewModel(__component.settingsRepositoryProvider.get());
				return result23Arg0;
			case 24:
				Object result24Arg0 = new ProfileRoleViewModel(new RoleSelectionTracker(__holder.appComponent.analyticsClientProvider.get(), 3));
				return result24Arg0;
			case 25:
				Object result25Arg0 = new ParticipantDetailViewModel(__holder.owner,
						__component.profileRepositoryProvider.get(),
						__component.participantRepositoryProvider.get(),
						new RoleSelectionTracker(__holder.appComponent.analyticsClientProvider.get(), 4),
						__component.passingRepositoryProvider.get(),
						__component.raceRepositoryProvider.get());
				return result25Arg0;
			case 26:
				Object result26Arg0 = new FileExporter(__component.jsonMapperProvider.get(),
						new RoleSelectionTracker(__holder.appComponent.analyticsClientProvider.get(), 11));
				return result26Arg0;
			case 27:
				// The profile setup cases take different inputs: 27 takes only owner, 29 takes
				// nothing, 31 takes only a tracker with 1, and 28, 30 and 32 take owner plus the
				// profile repository.
				Object result27Arg0 = new ProfileSetupViewModel3(__holder.owner);
				return result27Arg0;
			case 28:
				Object result28Arg0 = new ProfileSetupViewModel(__holder.owner, __component.profileRepositoryProvider.get());
				return result28Arg0;
			case 29:
				Object result29Arg0 = new ProfileSetupNotificationsViewModel();
				return result29Arg0;
			case 30:
				Object result30Arg0 = new ProfileSetupBaseViewModel(__holder.owner, __component.profileRepositoryProvider.get());
				return result30Arg0;
			case 31:
				Object result31Arg0 = new ProfileSetupRoleViewModel(new RoleSelectionTracker(__holder.appComponent.analyticsClientProvider.get(), 1));
				return result31Arg0;
			case 32:
				Object result32Arg0 = new ProfileSetupViewModel2(__holder.owner, __component.profileRepositoryProvider.get());
				return result32Arg0;
			case 33:
				// ErrorMapper is the only profile-setup type here that reads both the profile and
				// settings repositories, and it takes no owner.
				Object result33Arg0 = new ErrorMapper(__component.profileRepositoryProvider.get(), __component.settingsRepositoryProvider.get());
				return result33Arg0;
			case 34:
				Object result34Arg0 = new ProfileSettingsViewModel(__component.profileRepositoryProvider.get(),
						new ExploreAnalytics(__holder.appComponent.analyticsClientProvider.get(), 10));
				return result34Arg0;
			case 35:
				// This is the imported app.profile ProfileViewModel. Case 52 builds
				// app.settings.editprofile.ProfileViewModel with the same two kinds of input,
				// using tracker values 10 and 1.
				Object result35Arg0 = new ProfileViewModel(__component.profileRepositoryProvider.get(),
						new RoleSelectionTracker(__holder.appComponent.analyticsClientProvider.get(), 10));
				return result35Arg0;
			case 36:
				Object result36Arg0 = new AttachmentLoader(__component.raceRepositoryProvider.get(),
						new ExploreAnalytics(__holder.appComponent.analyticsClientProvider.get(), 11));
				return result36Arg0;
			case 37:
				Object result37Arg0 = new SearchController(__holder.owner, __component.raceRepositoryProvider.get());
				return result37Arg0;
			case 38:
				// Written with its full package name because ParticipantsViewModel from
				// participants is already imported for case 14.
				Object result38Arg0 = new app.ixlavia.ParticipantsViewModel(__component.participantRepositoryProvider.get(),
						new RoleSelectionTracker(__holder.appComponent.analyticsClientProvider.get(), 13));
				return result38Arg0;
			case 39:
				Object result39Arg0 = new FavoritesStore(__holder.owner, __component.raceRepositoryProvider.get());
				return result39Arg0;
			case 40:
				Object result40Arg0 = new ReplayViewModel();
				return result40Arg0;
			case 41:
				// IconRegistry(20) and a new ObjectPool are created on every call, so each replay
				// model gets its own registry and pool rather than one held by the component.
				Object result41Arg0 = new RaceReplayViewModel(__holder.owner,
						__component.participantRepositoryProvider.get(),
						__component.passingRepositoryProvider.get(),
						__component.raceRepositoryProvider.get(),
						new IconRegistry(20),
						new ObjectPool(8, (byte) 0));
				return result41Arg0;
			case 42:
				Object result42Arg0 = new FilterViewModel(__component.rankingRepositoryProvider.get(),
						new ExploreAnalytics(__holder.appComponent.analyticsClientProvider.get(), 14));
				return result42Arg0;
			case 43:
				// TransferQueue combines race and ranking repositories with a tracker built with
				// 14; ranking is also the input to cases 42 and 48.
				Object result43Arg0 = new TransferQueue(__component.raceRepositoryProvider.get(),
						__component.rankingRepositoryProvider.get(),
						new RoleSelectionTracker(__holder.appComponent.analyticsClientProvider.get(), 14));
				return result43Arg0;
			case 44:
				Object result44Arg0 = new SyncStatusProvider(__component.eventRepository2Provider.get());
				return result44Arg0;
			case 45:
				Object result45Arg0 = new ProfileQrViewModel(__component.participantRepositoryProvider.get(), __component.jsonMapperProvider.get());
				return result45Arg0;
			case 46:
				Object result46Arg0 = new ImageDecoder(__component.eventRepository2Provider.get());
				return result46Arg0;
			case 47:
				Object result47Arg0 = new SessionStore(__component.participantRepositoryProvider.get());
				return result47Arg0;
			case 48:
				Object result48Arg0 = new SearchRankingViewModel(__component.rankingRepositoryProvider.get(), __component.raceRepositoryProvider.get());
				return result48Arg0;
			case 49:
				// Cases 49 and 50 both read authTokenStoreProvider. Case 50 adds the participant
				// repository and a tracker built with 16, the highest tracker value used in this
				// switch.
				Object result49Arg0 = new SelfieActionViewModel(__component.authTokenStoreProvider.get());
				return result49Arg0;
			case 50:
				Object result50Arg0 = new SelfieViewModel(__component.authTokenStoreProvider.get(),
						__component.participantRepositoryProvider.get(),
						new RoleSelectionTracker(__holder.appComponent.analyticsClientProvider.get(), 16));
				return result50Arg0;
			case 51:
				Object result51Arg0 = new DeepLinkRouter();
				return result51Arg0;
			case 52:
				Object result52Arg0 = new app.settings.editprofile.ProfileViewModel(__component.profileRepositoryProvider.get(),
						new RoleSelectionTracker(__holder.appComponent.analyticsClientProvider.get(), 1));
				return result52Arg0;
			case 53:
				Object result53Arg0 = new PermissionChecker();
				return result53Arg0;
			case 54:
				Object result54Arg0 = new AccountSwitcher(__component.profileRepositoryProvider.get());
				return result54Arg0;
			case 55:
				Object result55Arg0 = new UnitSettingsViewModel();
				return result55Arg0;
			case 56:
				Object result56Arg0 = new ProfileEditor(__component.profileRepositoryProvider.get(),
						__component.settingsRepositoryProvider.get(),
						new ExploreAnalytics(__holder.appComponent.analyticsClientProvider.get(), 1));
				return result56Arg0;
			case 57:
				// The last-but-one Application case runs the same derive-then-check steps, so a
				// null Application fails before the RaceViewModel is built.
				Application application57 = UrlLauncher.provideApplication(__component.applicationModule.context);
				Checks.checkNotNull(application57);
				Object result57Arg0 = new app.race.ui.RaceViewModel(application57,
						__component.profileRepositoryProvider.get(),
						__component.participantRepositoryProvider.get(),
						__component.raceRepositoryProvider.get(),
						__component.eventRepository2Provider.get(),
						__component.timelineRepositoryProvider.get());
				return result57Arg0;
			case 58:
				Object result58Arg0 = new ShortcutListViewModel(__component.shortcutCacheRepository.get(),
						new RoleSelectionTracker(__holder.appComponent.analyticsClientProvider.get(), 5));
				return result58Arg0;
			case 59:
				Object result59Arg0 = new ShortcutDetailViewModel(__holder.owner,
						__component.shortcutCacheRepository.get(),
						new ExploreAnalytics(__holder.appComponent.analyticsClientProvider.get(), 4));
				return result59Arg0;
			case 60:
				Object result60Arg0 = new SponsorViewModel(__component.sponsorRepositoryProvider.get(),
						new ExploreAnalytics(__holder.appComponent.analyticsClientProvider.get(), 5));
				return result60Arg0;
			case 61:
				// EventViewModel takes owner, seven repositories read from component in this order
				// and a tracker built with 6, so each get call touches eight providers.
				Object result61Arg0 = new EventViewModel(__holder.owner,
						__component.sessionHolderProvider.get(),
						__component.eventRepository2Provider.get(),
						__component.timelineRepositoryProvider.get(),
						__component.participantRepositoryProvider.get(),
						__component.eventRepositoryProvider.get(),
						__component.profileRepositoryProvider.get(),
						__component.settingsRepositoryProvider.get(),
						new RoleSelectionTracker(__holder.appComponent.analyticsClientProvider.get(), 6));
				return result61Arg0;
			case 62:
				Object result62Arg0 = new TimetableViewModel(__component.raceRepositoryProvider.get(),
						__component.timetableRepositoryProvider.get(),
						new RoleSelectionTracker(__holder.appComponent.analyticsClientProvider.get(), 7));
				return result62Arg0;
			case 63:
				// A new MapMarkerLayer with no arguments is made per call, so separate race detail
				// models never share a marker layer.
				Object result63Arg0 = new app.tracking.RaceDetailViewModel(__holder.owner,
						__component.profileRepositoryProvider.get(),
						__component.participantRepositoryProvider.get(),
						__component.raceRepositoryProvider.get(),
						__component.passingRepositoryProvider.get(),
						__component.weatherRepositoryProvider.get(),
						new MapMarkerLayer(),
						new ExploreAnalytics(__holder.appComponent.analyticsClientProvider.get(), 7));
				return result63Arg0;
			case 64:
				// Cases 64 and 65 each wrap only databaseHolderProvider, also used by case 4.
				Object result64Arg0 = new NetworkRequestFactory(__component.databaseHolderProvider.get());
				return result64Arg0;
			case 65:
				Object result65Arg0 = new SubscribeViewModel(__component.databaseHolderProvider.get());
				return result65Arg0;
			case 66:
				Object result66Arg0 = new WidgetUpdater(__holder.owner, __component.weatherRepositoryProvider.get());
				return result66Arg0;
			case 67:
				// Case 67 is the highest valid id and the last that needs an Application; it also
				// shares weatherRepositoryProvider with case 66 just above.
				Application application67 = UrlLauncher.provideApplication(__component.applicationModule.context);
				Checks.checkNotNull(application67);
				Object result67Arg0 = new WeatherForecastViewModel(__holder.owner,
						application67,
						__component.weatherRepositoryProvider.get());
				return result67Arg0;
			default:
				// Any id outside 0 to 67, such as 68 or -1, reaches this branch. The id becomes
				// the AssertionError message, so the failing value shows up in the error.
				throw new AssertionError(__id);
		}
	}
}
