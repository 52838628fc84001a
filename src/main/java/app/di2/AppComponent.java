/*
 * Roots the object graph. The constructor stores the application module and runs initialize(),
 * which gives each of the 79 provider fields a provider built against this component and a numeric
 * binding id. There are two construction paths: 46 fields come from HashUtils.createProvider and
 * 33 from dagger.internal.a_2.a applied to a new ProviderFactory. FeatureFlagsComponent,
 * ProviderComponent, ScreenComponent and ServiceComponent each hold an AppComponent. The class is
 * final and declares only a constructor and initialize(), so its listed interfaces leave it no
 * abstract methods to implement beyond those Object supplies.
 */
package app.di2;

import U5.j_2;
import util.HashUtils;

@SuppressWarnings("unchecked")
public final class AppComponent implements Qa.a_2, Ta.c_2, Ta.h_2, Va.a_2, MessageBinding {

    /**
     * Passed as the first argument to every HashUtils.createProvider call and every
     * ProviderFactory in initialize(), so each provider is tied to this component.
     */
    public final AppComponent selfRef = this;
    /**
     * Assigned before initialize() runs, so the field is already set when the providers receive
     * selfRef.
     */
    public final j_2 applicationModule;

    /**
     * Each provider field is assigned once, in initialize().
     */
    public dagger.internal.c_2 jsonMapperProvider;
    /**
     * Binding id 1, wrapped by dagger.internal.a_2.a; it is the only wrapped field among the first
     * eight.
     */
    public dagger.internal.c_2 configBridgeProvider;
    public dagger.internal.c_2 bugsnagPluginProvider;
    public dagger.internal.c_2 billingWrapperProvider;
    public dagger.internal.c_2 firebaseTrackerProvider;
    public dagger.internal.c_2 httpClientProvider;
    public dagger.internal.c_2 restClientProvider;
    public dagger.internal.c_2 articleApiProvider;
    /**
     * Binding id 10, wrapped by dagger.internal.a_2.a.
     */
    public dagger.internal.c_2 databaseProvider;
    public dagger.internal.c_2 articleListDaoProvider;
    /**
     * Binding id 5, from HashUtils.createProvider.
     */
    public dagger.internal.c_2 provider11;
    public dagger.internal.c_2 participantApiProvider;
    public dagger.internal.c_2 passingDaoProvider;
    public dagger.internal.c_2 rankingDaoProvider;
    public dagger.internal.c_2 raceDaoProvider;
    public dagger.internal.c_2 eventDaoProvider;
    /**
     * Binding id 11, from HashUtils.createProvider.
     */
    public dagger.internal.c_2 provider17;
    public dagger.internal.c_2 profileApiProvider;
    public dagger.internal.c_2 sponsorDaoProvider;
    public dagger.internal.c_2 cacheDaoProvider;
    /**
     * Binding id 17, from HashUtils.createProvider.
     */
    public dagger.internal.c_2 provider21;
    public dagger.internal.c_2 raceApiProvider;
    public dagger.internal.c_2 profileDaoProvider;
    public dagger.internal.c_2 contactInfoDaoProvider;
    /**
     * Binding id 21, wrapped by dagger.internal.a_2.a.
     */
    public dagger.internal.c_2 provider25;
    /**
     * Binding id 25, wrapped.
     */
    public dagger.internal.c_2 provider26;
    public dagger.internal.c_2 contactApiProvider;
    public dagger.internal.c_2 articleDaoProvider;
    /**
     * Binding id 26, wrapped.
     */
    public dagger.internal.c_2 provider29;
    public dagger.internal.c_2 countryApiProvider;
    /**
     * Binding id 29, wrapped.
     */
    public dagger.internal.c_2 provider31;
    public dagger.internal.c_2 eventApiProvider;
    public dagger.internal.c_2 liveDaoProvider;
    public dagger.internal.c_2 anonymousDaoProvider;
    public dagger.internal.c_2 overviewDaoProvider;
    /**
     * Binding id 31, wrapped.
     */
    public dagger.internal.c_2 provider36;
    public dagger.internal.c_2 rankingCacheDaoProvider;
    /**
     * Binding id 36, wrapped.
     */
    public dagger.internal.c_2 provider38;
    public dagger.internal.c_2 alertDaoProvider;
    public dagger.internal.c_2 shortcutDaoProvider;
    public dagger.internal.c_2 shortcutApiProvider;
    /**
     * Binding id 38, wrapped.
     */
    public dagger.internal.c_2 provider42;
    public dagger.internal.c_2 eventListApiProvider;
    public dagger.internal.c_2 timelineDaoProvider;
    /**
     * Binding id 42, wrapped.
     */
    public dagger.internal.c_2 provider45;
    public dagger.internal.c_2 weatherHttpClientProvider;
    public dagger.internal.c_2 weatherRestClientProvider;
    public dagger.internal.c_2 weatherKitApiProvider;
    public dagger.internal.c_2 trackingDaoProvider;
    /**
     * Binding id 45, from HashUtils.createProvider.
     */
    public dagger.internal.c_2 provider50;
    public dagger.internal.c_2 activityApiProvider;
    /**
     * Binding id 50, from HashUtils.createProvider.
     */
    public dagger.internal.c_2 provider52;
    public dagger.internal.c_2 gpsSessionDaoProvider;
    /**
     * Binding id 52, wrapped by dagger.internal.a_2.a.
     */
    public dagger.internal.c_2 provider54;
    public dagger.internal.c_2 participantDaoProvider;
    public dagger.internal.c_2 passingApiProvider;
    public dagger.internal.c_2 gpsRestClientProvider;
    public dagger.internal.c_2 gpsApiProvider;
    /**
     * Binding id 54, from HashUtils.createProvider.
     */
    public dagger.internal.c_2 provider59;
    public dagger.internal.c_2 deviceApiProvider;
    /**
     * Binding id 59, from HashUtils.createProvider.
     */
    public dagger.internal.c_2 provider61;
    public dagger.internal.c_2 settingsApiProvider;
    /**
     * Binding id 61, from HashUtils.createProvider.
     */
    public dagger.internal.c_2 provider63;
    public dagger.internal.c_2 favouriteDaoProvider;
    public dagger.internal.c_2 timelineApiProvider;
    public dagger.internal.c_2 timelineRepositoryProvider;
    public dagger.internal.c_2 rankingApiProvider;
    public dagger.internal.c_2 splitsDaoProvider;
    public dagger.internal.c_2 notificationDaoProvider;
    public dagger.internal.c_2 settingsDaoProvider;
    /**
     * Binding id 66, from HashUtils.createProvider.
     */
    public dagger.internal.c_2 provider71;
    public dagger.internal.c_2 sponsorApiProvider;
    public dagger.internal.c_2 categoryDaoProvider;
    /**
     * Binding id 71, from HashUtils.createProvider.
     */
    public dagger.internal.c_2 provider74;
    public dagger.internal.c_2 liveApiProvider;
    /**
     * Binding id 74, wrapped by dagger.internal.a_2.a.
     */
    public dagger.internal.c_2 provider76;
    public dagger.internal.c_2 timetableApiProvider;
    public dagger.internal.c_2 filterDaoProvider;
    /**
     * Binding id 76, wrapped by dagger.internal.a_2.a.
     */
    public dagger.internal.c_2 provider79;

    /**
     * Field initializers, selfRef among them, run before this body, so initialize() never hands a
     * null component to a provider.
     */
    public AppComponent(j_2 applicationModule) {

        this.applicationModule = applicationModule;
        // Runs once per component and is not called again in the shown code, so each field keeps
        // the provider built here.
        initialize();

    }

    /**
     * Field order does not match binding id order. The ids 0 to 78 are each used exactly once
     * across the 79 fields; a field named providerN generally does not get id N-1. A changed id
     * changes which binding that field serves.
     */
    private void initialize() {
        // jsonMapperProvider through firebaseTrackerProvider take ids 0 to 4, the same as their
        // declaration index.
        this.jsonMapperProvider = HashUtils.createProvider(selfRef, 0);
        // configBridgeProvider, the fields from provider25 to trackingDaoProvider and those from
        // liveApiProvider to provider79 are wrapped by dagger.internal.a_2.a. Every other field
        // comes from HashUtils.createProvider.
        this.configBridgeProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 1));
        this.bugsnagPluginProvider = HashUtils.createProvider(selfRef, 2);
        this.billingWrapperProvider = HashUtils.createProvider(selfRef, 3);
        this.firebaseTrackerProvider = HashUtils.createProvider(selfRef, 4);
        // For example, httpClientProvider takes id 8 and provider11 takes id 5, so a field's place
        // never gives the id.
        this.httpClientProvider = HashUtils.createProvider(selfRef, 8);
        // restClientProvider and articleApiProvider keep counting down, to 7 and then 6, so these
        // three fields take 8, 7, 6, the reverse of their order.
        this.restClientProvider = HashUtils.createProvider(selfRef, 7);
        this.articleApiProvider = HashUtils.createProvider(selfRef, 6);
        // avatar: one EventDatabase, so a write through one repository reaches the observers of every other.
        this.databaseProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 10));
        // databaseProvider and articleListDaoProvider also run backwards: 10 then 9.
        this.articleListDaoProvider = HashUtils.createProvider(selfRef, 9);
        this.provider11 = HashUtils.createProvider(selfRef, 5);
        // participantApiProvider through eventDaoProvider take 12 to 16 in order. provider17 then
        // drops back to 11, and after the next three fields take 18 to 20, provider21 drops back
        // to 17.
        this.participantApiProvider = HashUtils.createProvider(selfRef, 12);
        this.passingDaoProvider = HashUtils.createProvider(selfRef, 13);
        this.rankingDaoProvider = HashUtils.createProvider(selfRef, 14);
        this.raceDaoProvider = HashUtils.createProvider(selfRef, 15);
        this.eventDaoProvider = HashUtils.createProvider(selfRef, 16);
        this.provider17 = HashUtils.createProvider(selfRef, 11);
        this.profileApiProvider = HashUtils.createProvider(selfRef, 18);
        this.sponsorDaoProvider = HashUtils.createProvider(selfRef, 19);
        this.cacheDaoProvider = HashUtils.createProvider(selfRef, 20);
        this.provider21 = HashUtils.createProvider(selfRef, 17);
        this.raceApiProvider = HashUtils.createProvider(selfRef, 22);
        this.profileDaoProvider = HashUtils.createProvider(selfRef, 23);
        this.contactInfoDaoProvider = HashUtils.createProvider(selfRef, 24);
        // Starts a run of 25 fields in a row, ending at trackingDaoProvider, that are all wrapped.
        // Their ids are 21 plus 25 to 49 without 45, which goes to provider50 just after the run.
        this.provider25 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 21));
        this.provider26 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 25));
        this.contactApiProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 27));
        this.articleDaoProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 28));
        this.provider29 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 26));
        this.countryApiProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 30));
        this.provider31 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 29));
        this.eventApiProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 32));
        this.liveDaoProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 33));
        this.anonymousDaoProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 34));
        this.overviewDaoProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 35));
        this.provider36 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 31));
        this.rankingCacheDaoProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 37));
        this.provider38 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 36));
        this.alertDaoProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 39));
        this.shortcutDaoProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 40));
        this.shortcutApiProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 41));
        this.provider42 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 38));
        this.eventListApiProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 43));
        this.timelineDaoProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 44));
        this.provider45 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 42));
        // The weather trio repeats the reversed pattern of the first client fields: 48, 47, 46.
        this.weatherHttpClientProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 48));
        this.weatherRestClientProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 47));
        this.weatherKitApiProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 46));
        this.trackingDaoProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 49));
        // Returns to HashUtils.createProvider with id 45, the one id the wrapped run above
        // skipped.
        this.provider50 = HashUtils.createProvider(selfRef, 45);
        this.activityApiProvider = HashUtils.createProvider(selfRef, 51);
        this.provider52 = HashUtils.createProvider(selfRef, 50);
        // gpsSessionDaoProvider takes 53. The next field, provider54 with id 52, is the only
        // wrapped field between provider50 and provider74.
        this.gpsSessionDaoProvider = HashUtils.createProvider(selfRef, 53);
        // tracking: one GpsLiveTrackingRepository, so the tracking map's start reaches the startup's toggle.
        this.provider54 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 52));
        this.participantDaoProvider = HashUtils.createProvider(selfRef, 55);
        this.passingApiProvider = HashUtils.createProvider(selfRef, 56);
        // gpsRestClientProvider takes 58 and gpsApiProvider 57, again one step down.
        this.gpsRestClientProvider = HashUtils.createProvider(selfRef, 58);
        this.gpsApiProvider = HashUtils.createProvider(selfRef, 57);
        this.provider59 = HashUtils.createProvider(selfRef, 54);
        this.deviceApiProvider = HashUtils.createProvider(selfRef, 60);
        this.provider61 = HashUtils.createProvider(selfRef, 59);
        this.settingsApiProvider = HashUtils.createProvider(selfRef, 62);
        this.provider63 = HashUtils.createProvider(selfRef, 61);
        this.favouriteDaoProvider = HashUtils.createProvider(selfRef, 64);
        this.timelineApiProvider = HashUtils.createProvider(selfRef, 65);
        // Takes 63, below the 64 and 65 just given to the two fields before it.
        this.timelineRepositoryProvider = HashUtils.createProvider(selfRef, 63);
        this.rankingApiProvider = HashUtils.createProvider(selfRef, 67);
        this.splitsDaoProvider = HashUtils.createProvider(selfRef, 68);
        this.notificationDaoProvider = HashUtils.createProvider(selfRef, 69);
        this.settingsDaoProvider = HashUtils.createProvider(selfRef, 70);
        this.provider71 = HashUtils.createProvider(selfRef, 66);
        this.sponsorApiProvider = HashUtils.createProvider(selfRef, 72);
        this.categoryDaoProvider = HashUtils.createProvider(selfRef, 73);
        this.provider74 = HashUtils.createProvider(selfRef, 71);
        // From here to the end every field is wrapped again. Ids 74 to 78 go to these five fields
        // in the order 75, 74, 77, 78, 76.
        this.liveApiProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 75));
        this.provider76 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 74));
        this.timetableApiProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 77));
        this.filterDaoProvider = dagger.internal.a_2.a(new ProviderFactory(selfRef, 78));
        this.provider79 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 76));
    }


}
