/*
 * Sets up the app process at start: onCreate first copies dependencies from the generated
 * singleton component into lateinit fields, and then initialize configures dependency containers,
 * JSON converters, Firebase, Bugsnag, Timber logging, preferences, notification channels and a
 * device identifier. Most steps write static holders that other code reads later, so their order
 * is a rule. Fields must be injected before initialize reads them, and preferences must be
 * assigned before settings are read. Last, onCreate configures v_2, but only when the config
 * bridge supplies both an application id and a client token.
 */
package nu.veldezo.eventapp

import A4.v_2

import C8.g_2
import C8.i_2

import L1.j_2
import L1.k_2

import Ta.f_2

import Va.b_2

import android.app.Application
import android.app.NotificationChannel
import android.content.Context
import android.os.Build

import androidx.lifecycle.ProcessLifecycleOwner

import app.AppInfo

import billing.BillingClientLifecycle

import com.bugsnag.android.o
import com.bugsnag.android.s_2

import com.journeyapps.barcodescanner.h_2

import app.config.AppConfig
import event.state.EventState
import config.ConfigBridge

import core.CoreModule

import di.SingletonComponentImpl

import host.ApplicationHolder

import java.time.Instant
import java.util.ArrayList
import java.util.UUID

import json.JsonConverter

import n.r_2

import prefs.EventPreferences

import store.JsonStore

import app.coroutine2.y_2

import version.AppVersion

import za.F_2

/**
 * Application entry point that owns the dependency component and exposes it through b().
 */
class EventApplication : Application(), b_2 {

    /**
     * Built once per Application instance, so every b() call reaches the same component.
     */
    private val component: f_2 = f_2(
        r_2(5, this)
    )

    /**
     * inject() casts this same object to SingletonComponentImpl to read its providers.
     */
    override fun b(): Any = component.b()

    lateinit var moshi: F_2

    lateinit var configBridge: ConfigBridge

    /**
     * Added to Bugsnag's plugin list during initialize, so it must be injected before then.
     */
    lateinit var bugsnagOkHttpPlugin: S3.b_2

    lateinit var billingClientLifecycle: BillingClientLifecycle

    /**
     * Keeps providers from being read more than once per instance, even if inject is called again.
     */
    private var injected = false

    /**
     * Expects inject to have set moshi, configBridge, bugsnagOkHttpPlugin and
     * billingClientLifecycle; any of them still unset throws on first access.
     */
    fun initialize() {
        super.onCreate()

        // Throws if the config bridge has not been injected yet
        configBridge
        // AppConfig is registered as a lambda, so the app label is read only when AppConfig is
        // first requested.
        val startupModule = kg.a_2()
        // The network headers name the app by its label.
        startupModule.a[AppConfig::class.java] = { AppConfig(applicationInfo.loadLabel(packageManager).toString()) }
        val appDeclaration = Bg.b_2(this, 5, startupModule)
        val container = Zh.a_2()
        appDeclaration.invoke(container)
        // The container must be published before loadKoinModules runs, because that call adds
        // modules to the already started global context.
        a.a_2.b = container
        // accounts: the SportID screens resolve their repository and view model from the published Koin.
        org.koin.core.context.loadKoinModules(nu.veldezo.sportid.di.SportIdModule.module(this))

        // The shared-preferences helper and JsonConverter receive CoreModule's instance, whereas
        // JsonStore and EventPreferences below get the injected moshi.
        val coreMoshi = CoreModule.moshi
        com.google.common.util.concurrent.b_2.a = ni.f_2.m(this)
        com.google.common.util.concurrent.b_2.b = getSharedPreferences("should_backup", 0)
        com.google.common.util.concurrent.b_2.c = coreMoshi

        JsonConverter.moshi = CoreModule.moshi

        // Firebase
        configBridge
        val applicationId = resources.getString(2132017615)
        // Fails fast when the application id or API key resource is missing; the other four values
        // are passed on unchecked.
        i7.A_2.g(applicationId, "ApplicationId must be set.")
        val apiKey = resources.getString(2132017614)
        i7.A_2.g(apiKey, "ApiKey must be set.")
        val databaseUrl = resources.getString(2132017530)
        val senderId = resources.getString(2132017540)
        val storageBucket = resources.getString(2132017618)
        val projectId = resources.getString(2132018170)
        val options = i_2(applicationId, apiKey, databaseUrl, senderId, storageBucket, projectId)
        if (applicationContext is Application) {
            val application = applicationContext as Application
            val listenerReference = C8.e_2.a
            // Registers the listener only once per process: compareAndSet lets just one caller
            // install it, and the loop ends as soon as any caller has set the reference.
            if (listenerReference.get() == null) {
                val listener = C8.e_2()
                do {
                    if (listenerReference.compareAndSet(null, listener)) {
                        h7.d_2.a(application)
                        val detector = h7.d_2.e
                        synchronized(detector) {
                            detector.c.add(listener)
                        }
                        break
                    }
                } while (listenerReference.get() == null)
            }
        }
        val context: Context = if (applicationContext == null) this else applicationContext
        // The existence check and the put both run under the same lock, so two callers cannot both
        // create the "[DEFAULT]" instance; a second call fails on the name check.
        val firebaseApp = synchronized(g_2.j) {
            val instances = g_2.k
            i7.A_2.k("FirebaseApp name [DEFAULT] already exists!", !instances.containsKey("[DEFAULT]"))
            i7.A_2.j(context, "Application context cannot be null.")
            val created = g_2(context, "[DEFAULT]", options)
            instances.put("[DEFAULT]", created)
            created
        }
        firebaseApp.d()

        // Bugsnag
        val config: s_2 = try {
            com.bugsnag.android.l_2.j(packageManager.getApplicationInfo(packageName, 128).metaData)
        } catch (e: Exception) {
            // Any failure reading manifest metadata is rethrown with its cause, which stops
            // startup.
            throw IllegalStateException("Bugsnag is unable to read config from manifest.", e)
        }
        val projectPackages = setOf(
            "nu.veldezo.eventapp",
            "nu.veldezo.event_core",
            "nu.veldezo.shared",
            "nu.veldezo.sportid",
            "nu.veldezo.location"
        )
        // The result of l_2.b on the set decides whether the "projectPackages" entry goes through
        // config.t or is written directly into the internal config.
        if (com.bugsnag.android.l_2.b(projectPackages)) {
            config.t("projectPackages")
        } else {
            (config.b as com.bugsnag.android.r_2).D = projectPackages
        }
        val internalConfig = config.b as com.bugsnag.android.r_2
        internalConfig.o.b = false
        internalConfig.G.add(bugsnagOkHttpPlugin)
        (config.b as com.bugsnag.android.r_2).h = "production"
        // A second start is logged and ignored, so the first client and its config remain in
        // place.
        synchronized(com.bugsnag.android.l_2.a) {
            if (com.bugsnag.android.l_2.b == null) {
                com.bugsnag.android.l_2.b = o(this, config)
            } else {
                com.bugsnag.android.l_2.f().q.g("Multiple Bugsnag.start calls detected. Ignoring.")
            }
        }

        // Logging
        val tree = ig.a_2(0)
        // Rejects planting the root tree into itself.
        if (tree === yi.a_2.a) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        val trees = yi.a_2.b
        // The array snapshot is rebuilt under the same lock as the list, so readers always see a
        // complete copy.
        synchronized(trees) {
            trees.add(tree)
            yi.a_2.c = trees.toTypedArray()
        }

        val scanner = h_2(this)
        synchronized(L9.a_2.a) {
            L9.a_2.b.b = scanner
        }
        val startedAt = Instant.now()
        val scope = y_2.d()
        // The coroutine gets the scanner and the start time captured just before, so anything it
        // measures is relative to that moment.
        y_2.A(scope, Bd.d_2.c, null, Od.b_2(scanner, startedAt, null), 2)

        ApplicationHolder.application = this

        JsonStore.moshi = moshi

        val configuration = Ag.a_2(2)
        // A one-shot flag, so calling initialize twice in one process throws here.
        if (Ag.b_2.p) {
            throw IllegalStateException("configure() should only be called once in Application class.")
        }
        Ag.b_2.p = true
        Ag.b_2.q = configuration

        configBridge
        AppInfo.application = this
        EventState.context = this
        // profile: the application whose files the image pages and uploads read (DateTimeConverter.getFileUri, UriBytesReader).
        app.util4.DateTimeConverter.context = this
        // With this code, versionName below is "110", so AppVersion.name is "110".
        AppInfo.versionCode = 110L

        // Assigned before the settings read near the end of initialize, which depends on it.
        EventPreferences.preferences = getSharedPreferences("event", 0)
        EventPreferences.moshi = moshi

        configBridge
        val versionName: String? = 110L.toString()
        AppVersion.name = versionName ?: "tracx"

        f3.a_2.b(Od.a_2(this))

        // Notification channels
        val generalName = getString(2132017946)
        val generalDescription = getString(2132017943)
        // All three channels use the same importance value of 3 and differ only in id and string
        // resources.
        val general = k_2("general", 3)
        general.b = generalName
        general.d = generalDescription
        val liveTrackingName = getString(2132017948)
        val liveTrackingDescription = getString(2132017945)
        val liveTracking = k_2("live_tracking", 3)
        liveTracking.b = liveTrackingName
        liveTracking.d = liveTrackingDescription
        val gpsTrackingName = getString(2132017947)
        val gpsTrackingDescription = getString(2132017944)
        val gpsTracking = k_2("gps_tracking", 3)
        gpsTracking.b = gpsTrackingName
        gpsTracking.d = gpsTrackingDescription
        val notificationManager = L1.y_2(this)
        val channels = listOf(general, liveTracking, gpsTracking)
        // Platform channels exist only from API 26, so older devices get no channels.
        if (Build.VERSION.SDK_INT >= 26 && channels.isNotEmpty()) {
            val platformChannels = ArrayList<NotificationChannel?>(channels.size)
            for (channel in channels) {
                val sdkInt = Build.VERSION.SDK_INT
                val platformChannel: NotificationChannel? = if (sdkInt < 26) {
                    null
                } else {
                    val created = L1.i_2.d(channel.c, channel.b, channel.a)
                    L1.i_2.t(created, channel.d)
                    L1.i_2.u(created, channel.e)
                    L1.i_2.z(created, true)
                    L1.i_2.A(created, channel.f, channel.g)
                    L1.i_2.f(created, channel.h)
                    L1.i_2.w(created, 0)
                    L1.i_2.C(created, channel.j)
                    L1.i_2.g(created, channel.i)
                    // Conversation settings are applied only on API 30 and above, and only when
                    // both the parent id and the conversation id are set.
                    if (sdkInt >= 30) {
                        val parentChannelId = channel.k
                        if (parentChannelId != null) {
                            val conversationId = channel.l
                            if (conversationId != null) {
                                j_2.d(created, parentChannelId, conversationId)
                            }
                        }
                    }
                    created
                }
                platformChannels.add(platformChannel)
            }
            L1.i_2.e(notificationManager.a, platformChannels)
        }

        // Device identifier
        if (!com.google.common.util.concurrent.b_2.C()) {
            if (com.google.common.util.concurrent.b_2.b.getString("unique_identifier", null) == null) {
                val deviceId: String? = UUID.randomUUID().toString()
                if (deviceId != null) {
                    val editor = com.google.common.util.concurrent.b_2.b.edit()
                    E4.j_2.K(editor, "unique_identifier" to deviceId)
                    editor.apply()
                }
            }
            yi.a_2.a.b("UUID: %s", com.google.common.util.concurrent.b_2.b.getString("unique_identifier", null))
        }

        // Reads the setting through EventPreferences, so it relies on preferences and moshi having
        // been assigned above.
        n.m_2.j(EventPreferences.getSettings().setting)

        // Registered last, so the billing lifecycle observer starts receiving process lifecycle
        // events only after the rest of setup has finished.
        ProcessLifecycleOwner.get().lifecycle.addObserver(billingClientLifecycle)
    }

    /**
     * The injected flag limits only the provider reads; initialize runs on every call.
     */
    fun inject() {
        if (!injected) {
            injected = true

            // Each provider's result is cast to the exact field type, so a provider of another
            // type fails here with a ClassCastException.
            val singletonComponent = component.b() as SingletonComponentImpl
            moshi = singletonComponent.moshiProvider.get() as F_2
            configBridge = singletonComponent.configBridgeProvider.get() as ConfigBridge
            bugsnagOkHttpPlugin = singletonComponent.bugsnagOkHttpPluginProvider.get() as S3.b_2
            billingClientLifecycle = singletonComponent.billingClientLifecycleProvider.get() as BillingClientLifecycle
        }
        initialize()
    }

    override fun onCreate() {
        inject()

        val applicationId = configBridge.applicationId
        // v_2 is configured only when both the id and the token are non-null; otherwise it is
        // skipped without error.
        if (applicationId != null) {
            val clientToken = configBridge.clientToken
            if (clientToken != null) {
                T4.I_2.G(applicationId, "applicationId")
                v_2.d = applicationId
                v_2.f = clientToken
                // Locks on v_2's class so this setup cannot overlap other code that locks on the
                // same class.
                synchronized(v_2::class.java) {
                    v_2.j(this)
                }
            }
        }
    }
}
