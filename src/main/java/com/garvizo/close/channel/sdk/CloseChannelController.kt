package com.garvizo.close.channel.sdk

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.webkit.URLUtil
import androidx.annotation.Keep
import auth.ApiTokenHolder
import app.channel.ChannelService
import app.channel.registerUserCoroutine
import com.bumptech.glide.f_2
import com.google.android.gms.measurement.internal.L0_2
import com.google.common.reflect.e_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.garnoro.close.model.transfer.EventTypeTranslationKey
import com.garnoro.close.ui.chat.ChatActivity
import content.ChatShowPair
import di.AppComponent
import di.DaggerAppComponent
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import storage.Preferences
import app.sync2.AppUserService
import sync.SurveyFullUpserter
import util.SdkEnvironment

/**
 * The main entry point of Close Channel sdk. It is a singleton and offers a number of handy
 * methods including the look up and listing of a channel as well as opening a channel view
 * or opening a channel info space view with a channel fragment.
 */
@Keep
class CloseChannelController private constructor(internal val application: Application) {
    private var activityTransitionTimer: Timer? = null
    private var activityTransitionTimerTask: TimerTask? = null

    /**
     * The controller counts as just created until resetOpenAndCreatedValues clears the flag.
     */
    init {
        isJustCreated = true
        val config = readCloseChannelConfig()
        // The graph lives in the companion object, so every component built from it shares this
        // config.
        graph = DaggerAppComponent
            .builder()
            .appModule(L0_2(application, config))
            .build()
        // Injection has to follow the graph assignment; the service fields used below and in the
        // public methods are lateinit and would throw if read before this.
        graph.inject(this)

        // Restore authentication token if saved
        val sharedPreferences = Preferences.get(application)
        val apiToken = sharedPreferences.getString("com.garvizo.close.APP_USER_API_TOKEN", null)
        // An empty stored token is ignored, leaving ApiTokenHolder unchanged.
        if (apiToken != null && apiToken.isNotEmpty())
            ApiTokenHolder.token = apiToken

        // The rest runs on the IO dispatcher, so the constructor returns before translations, user
        // analytics status and the notification channel are set up.
        GlobalScope.launch(Dispatchers.IO) {
            val eventTypeTranslations = eventTypeService.eventTypeTranslationDao.translationSync()
            eventTypeTranslations.associateBy(
                { t -> EventTypeTranslationKey(t.eventType, t.label) },
                { t -> t.translation }
            )

            val appUser = appUserService.fetch()
            // Analytics status is only toggled when a stored app user is fetched.
            if (appUser != null) {
                appUserService.toggleAnalyticsStatus(application, appUser)
            }

            // Notification channels exist only from Android 8.0 (API 26); older versions skip this
            // block.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = application
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channelId = application.getString(R.string.notification_messages_channel_id)
                val name = application.getString(R.string.notification_messages_channel_name)
                val description = application.getString(R.string.notification_messages_channel_description)
                // The channel is only created when no channel with this id exists yet.
                if (notificationManager.getNotificationChannel(channelId) == null) {
                    val notificationChannel =
                        NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH)
                    notificationChannel.apply {
                        this.description = description
                        enableLights(true)
                        lightColor = Color.RED
                        // No initial delay, then one 500 ms vibration.
                        vibrationPattern = longArrayOf(0, 500)
                    }
                    notificationManager.createNotificationChannel(notificationChannel)
                }
            }
            // Analytics collection is off for debuggable builds and on otherwise.
            if (SdkEnvironment.isDebuggable(application)) {
                FirebaseAnalytics.getInstance(application).setAnalyticsCollectionEnabled(false)
            } else {
                FirebaseAnalytics.getInstance(application).setAnalyticsCollectionEnabled(true)
            }
        }
    }

    /**
     * Loads res/raw/close_channel, decodes it as UTF-8 JSON and enforces that api_base_url is
     * present and a valid URL and api_access_token is non-empty. Each violation throws
     * CloseChannelException. The returned config always has socket_base_url set.
     */
    private fun readCloseChannelConfig(): CloseChannelConfig {
        // Looking up the config file
        val configFileId =
            application.resources.getIdentifier("close_channel", "raw", application.packageName)
        // getIdentifier returns 0 when no raw resource named close_channel exists, so a missing
        // config fails the constructor with CloseChannelException.
        if (configFileId == 0) {
            throw CloseChannelException(
                "Configuration file was not found. " +
                        "There should be a file called close_channel.json in the main/res/raw directory. " +
                        "Please consult Close documentation for more details."
            )
        }

        // Reading the file
        val configFileStream = application.resources.openRawResource(configFileId)
        val size = configFileStream.available()
        val buffer = ByteArray(size)
        configFileStream.read(buffer)
        val jsonString = String(buffer, Charset.forName("UTF-8"))
        configFileStream.close()

        // Parsing json
        return Gson()
            .fromJson(jsonString, CloseChannelConfig::class.java)
            .apply {
                // Null and empty are rejected here, before the URL check runs.
                if (api_base_url.isNullOrEmpty())
                    throw CloseChannelException(
                        "api_base_url property was not found. There should be a property called api_base_url and it should be filled with the url of the api of the Close SDK. " +
                                "Please consult Close documentation for more details."
                    )
                if (!URLUtil.isValidUrl(api_base_url)) {
                    throw CloseChannelException(
                        "api_base_url (${api_base_url}) is not a valid url. There should be a property called api_base_url and it should be filled with the url of the api of the Close SDK. " +
                                "Please consult Close documentation for more details."
                    )
                }

                if (api_access_token.isNullOrEmpty())
                    throw CloseChannelException(
                        "api_access_token property was not found. There should be a property called api_access_token and it should be filled with the access token of the api of the Close SDK. " +
                                "Please consult Close documentation for more details."
                    )

                if (socket_base_url.isNullOrEmpty())
                    socket_base_url = api_base_url?.replace("//api.", "//socket.")
            }
    }

    @Inject
    internal lateinit var closeChannelService: ChannelService

    @Inject
    internal lateinit var eventTypeService: SurveyFullUpserter

    @Inject
    internal lateinit var appUserService: AppUserService

    /**
     * Adds a channel to the Close Channel Controller by providing a Close Code.
     * @param closeCode Provided by the company.
     * @param onSuccess receives a Channel model with the chat, show and space
     * @param onFailure returns a CloseChannelError. If the error originates internally, the CloseChannelError
     * class will contain the original exception.
     */
    fun addChannel(
        closeCode: String,
        onSuccess: (Channel) -> Unit,
        onFailure: ((CloseChannelError) -> Unit)? = null
    ) {
        closeChannelService.addChannel(closeCode, onSuccess, onFailure)
    }

    /** chat: [addChannel] with the start's dispatching callback (`DispatchFunction`) as its success. */
    fun addChannel(closeCode: String, onSuccess: app.callbacks.DispatchFunction, onFailure: ((CloseChannelError) -> Unit)?) =
        addChannel(closeCode, { channel: Channel -> onSuccess(channel) }, onFailure)

    /**
     * Deletes a channel by providing a chat id.
     * @param channelId The code of the channel. For invited channel, this will be the Close code
     * @param onSuccess called when the channel has been deleted
     * @param onFailure returns a CloseChannelError. If the error originates internally, the CloseChannelError
     * class will contain the original exception.
     */
    fun deleteChannel(
        channelId: String,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((CloseChannelError) -> Unit)? = null
    ) {
        closeChannelService.deleteChannel(channelId, onSuccess, onFailure)
    }

    /**
     * Returns a list of channels as a result.
     * @param onSuccess receives a list of CloseChannelInfo items containing space, show and chat
     * information
     * @param onFailure returns a CloseChannelError. If the error originates internally, the CloseChannelError
     * class will contain the original exception.
     */
    fun getChannels(
        onSuccess: (List<CloseChannelInfo>) -> Unit,
        onFailure: ((CloseChannelError) -> Unit)? = null
    ) {
        closeChannelService.getChannels(onSuccess, onFailure)
    }

    /**
     * Creates an instance of the info space as a fragment. The fragment will load the info space once
     * after creation.
     * @param channelId The code of the channel. For invited channel, this will be the Close code
     * @param onSuccess receives the instance of the channel fragment instance as a result.
     * @param onFailure returns a CloseChannelError. If the error originates internally,
     * the CloseChannelError class will contain the original exception.
     */
    fun getChannelInfoFragment(
        channelId: String? = null,
        onSuccess: ((ChannelFragment) -> Unit)? = null,
        onFailure: ((CloseChannelError) -> Unit)? = null
    ) {
        getChannelFragment(channelId, true, onSuccess, onFailure)
    }

    /**
     * Creates an instance of the chat space as a fragment. The fragment will load the chat
     * after creation.
     * @param channelId The code of the channel. For invited channel, this will be the Close code
     * @param onSuccess receives the instance of the channellFragment instance as a result.
     * @param onFailure returns a CloseChannelError. If the error originates internally,
     * the CloseChannelError class will contain the original exception.
     */
    fun getChannelMessagesFragment(
        channelId: String? = null,
        onSuccess: ((ChannelFragment) -> Unit)? = null,
        onFailure: ((CloseChannelError) -> Unit)? = null
    ) {
        getChannelFragment(channelId, false, onSuccess, onFailure)
    }

    /**
     * shouldGoToInfoSpace is true for the info space and false for the messages view. onSuccess
     * receives a fragment for the chat id returned by the lookup, not necessarily the channelId
     * passed in, which may be null.
     */
    private fun getChannelFragment(
        channelId: String?,
        shouldGoToInfoSpace: Boolean,
        onSuccess: ((ChannelFragment) -> Unit)? = null,
        onFailure: ((CloseChannelError) -> Unit)? = null
    ) {
        closeChannelService.getChat(
            channelId,
            { chatContent: ChatShowPair ->
                val bgColor = f_2.b(application, chatContent.show)
                val showColor = f_2.b(application, chatContent.show)
                // Perceived luminance of the show color picks white or black for the foreground
                val luminance = (Color.red(showColor) * 0.299 + Color.green(showColor) * 0.587 +
                        Color.blue(showColor) * 0.114) / 255
                // A luminance of exactly 0.5 still picks white; mid grey (128,128,128) gives about
                // 0.502 and picks black.
                val fgColor = if (luminance <= 0.5)
                    Color.WHITE
                else
                    Color.BLACK
                val channelFragment = ChannelFragment.createInstance(
                    chatContent.chatInfo.chat.id,
                    shouldGoToInfoSpace,
                    bgColor,
                    fgColor
                )
                onSuccess?.invoke(channelFragment)
            },
            onFailure
        )
    }

    /**
     * Opens an instance of the info space as an activity. The view will load the information
     * space once after creation.
     * @param activity the activity from which the new activity will be created.
     * @param channelId The code of the channel. For invited channel, this will be the Close code
     * @param onSuccess optional callback to be called when the activity is started.
     * @param onFailure returns a CloseChannelError. If the error originates internally,
     * the CloseChannelError class will contain the original exception.
     */
    fun openChannelInfoView(
        activity: Activity,
        channelId: String? = null,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((CloseChannelError) -> Unit)? = null
    ) {
        // The intent is created with the application context but started from the caller's
        // activity.
        val intent = Intent(application, ChatActivity::class.java)
        intent.putExtra("info_space", true)
        openChannelView(activity, channelId, onSuccess, onFailure, intent)
    }

    /**
     * Opens an instance of the chat space as an activity. The view will load the chat after
     * creation.
     * @param activity the activity from which the new activity will be created.
     * @param channelId The code of the channel. For invited channel, this will be the Close code
     * @param onSuccess optional callback to be called when the activity is started.
     * @param onFailure returns a CloseChannelError. If the error originates internally,
     * the CloseChannelError class will contain the original exception.
     */
    fun openChannelMessagesView(
        activity: Activity,
        channelId: String? = null,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((CloseChannelError) -> Unit)? = null
    ) {
        val intent = Intent(application, ChatActivity::class.java)
        intent.putExtra("info_space", false)
        openChannelView(activity, channelId, onSuccess, onFailure, intent)
    }

    private fun openChannelView(
        activity: Activity,
        chatId: String?,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((CloseChannelError) -> Unit)? = null,
        intent: Intent
    ) {
        // The activity is held weakly so a pending chat lookup does not keep it alive. If it has
        // been collected by the time the callback runs, nothing is started and onFailure gets
        // INTERNAL_SDK_ERROR.
        val weakContext = WeakReference<Activity>(activity)
        closeChannelService.getChat(chatId, { chatContent: ChatShowPair ->
            intent.putExtra("com.garnoro.close.CHAT_ID", chatContent.chatInfo.chat.id)
            intent.putExtra(
                "com.garnoro.close.SHOW_BACKGROUND_COLOR",
                f_2.b(application, chatContent.show)
            )
            val bgColor = f_2.b(application, chatContent.show)
            // Perceived luminance of the show color picks white or black for the foreground
            val luminance = (Color.red(bgColor) * 0.299 + Color.green(bgColor) * 0.587 +
                    Color.blue(bgColor) * 0.114) / 255
            val fgColor = if (luminance <= 0.5)
                Color.WHITE
            else
                Color.BLACK
            intent.putExtra("com.garnoro.close.SHOW_FOREGROUND_COLOR", fgColor)

            val startingActivity = weakContext.get()
            // onSuccess is only reported after startActivity has been called on a live activity.
            if (startingActivity != null) {
                startingActivity.startActivity(intent)
                onSuccess?.invoke()
            } else {
                onFailure?.invoke(CloseChannelError.INTERNAL_SDK_ERROR)
            }
        }, onFailure)
    }

    /**
     * Registers a device's push notification token and the notification preference. SDK dependent.
     * @param token as provided by the push provider, ie Firebase
     * @param permissionGranted push notification permission flag
     * @param onSuccess Receives a string with the success message
     * @param onFailure Receives a string with the failure message
     */
    fun registerPushInfo(
        token: String? = null,
        permissionGranted: Boolean,
        onSuccess: (String) -> Unit,
        onFailure: ((String) -> Unit)? = null
    ) {
        closeChannelService.registerPushInfo(
            token,
            permissionGranted,
            onSuccess,
            onFailure
        )
    }

    fun registerUser(
        uniqueId: String? = null,
        nickname: String? = null,
        onSuccess: (String) -> Unit,
        onFailure: ((DataState.Error) -> Unit)? = null
    ) {
        // chat2: the public id comes from the first-commit registration (the account's, or a
        // verified user's registered by the unique id).
        GlobalScope.launch(Dispatchers.IO) {
            val service = closeChannelService
            service.registerUserCoroutine("", service.appUserService.getAccount(), uniqueId, { publicId ->
                service.registerUser(publicId, nickname, onFailure, onSuccess)
            }, {
                GlobalScope.launch(Dispatchers.Main) { onFailure?.invoke(DataState.Error(IllegalStateException("Verified user not registered"))) }
            })
        }
    }

    internal fun resetOpenAndCreatedValues() {
        isJustOpened = false
        // isJustCreated only ever goes from true to false here; it is set back to true only when a
        // new controller is constructed.
        if (isJustCreated) isJustCreated = false
    }

    /**
     * Unless stopFragmentTransitionTimer runs within MAX_ACTIVITY_TRANSITION_TIME_MS, the task
     * marks the SDK as in background. The task runs on the Timer's own thread, not the main
     * thread.
     */
    internal fun startFragmentTransitionTimer() {
        activityTransitionTimer = Timer()
        val timerTask = object : TimerTask() {
            override fun run() {
                isInBackground = true
            }
        }
        activityTransitionTimerTask = timerTask
        activityTransitionTimer?.schedule(timerTask, MAX_ACTIVITY_TRANSITION_TIME_MS)
    }

    /**
     * Cancelling both task and timer ends the timer thread; isInBackground is cleared even if no
     * timer was started.
     */
    internal fun stopFragmentTransitionTimer() {
        activityTransitionTimerTask?.cancel()
        activityTransitionTimer?.cancel()
        isInBackground = false
    }

    /**
     * Stores the given properties for the given channel.
     */
    fun storeChannelProperties(
        properties: Map<String, String>,
        channelId: String? = null,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((CloseChannelError) -> Unit)? = null
    ) {
        closeChannelService.storeChannelProperties(properties, channelId, onSuccess, onFailure)
    }

    /**
     * The Application is passed to the constructor through SingletonHolder.
     */
    companion object : SingletonHolder<CloseChannelController, Application>(::CloseChannelController) {
        private const val TAG = "CloseChannelController"

        /**
         * A 3000 ms window for one screen to hand over to the next before the SDK counts as
         * backgrounded.
         */
        private const val MAX_ACTIVITY_TRANSITION_TIME_MS = 3000L

        // SINGLETON GRAPH

        @JvmStatic
        internal lateinit var graph: AppComponent

        /**
         * Returns the version of the Close Channel SDK
         */
        fun getVersion(): String {
            // Any IllegalArgumentException from the lookup becomes null, and null.toString()
            // returns the string "null", so this method never throws for that case.
            val version = try {
                e_2.b()
            } catch (e: IllegalArgumentException) {
                null
            }
            return version.toString()
        }

        internal var isJustCreated = false

        internal var isJustOpened = false

        /**
         * Starts as true and stays so until stopFragmentTransitionTimer runs.
         */
        internal var isInBackground = true
    }
}
