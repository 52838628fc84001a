package app.sync2

import android.content.Context
import app.parcel2.Account
import auth.ApiTokenHolder
import kotlinx.coroutines.withContext
import android.os.Build
import android.provider.Settings
import app.config.DeviceConfig
import Id.survey.AppUserDao
import app.handler.ErrorHandler
import app.model.AccountEntity
import app.prefs.PreferenceUtils
import com.garnoro.close.api.facade.UserApiFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Keeps the app user model, loading it from the database or creating it if it does not exist.
 */
class AppUserService(
    val context: Context,
    val appUserDao: AppUserDao,
    val showService: ShowRepository,
    val chatService: ChatRepository,
    val eventTypeService: SurveyFullUpserter,
    val invitationService: InvitationSync,
    imageService: ImageRepository,
    val publisherService: PublisherSync,
    userService: UserService,
    val userApiFacade: UserApiFacade,
) {
    /**
     * Set under the monitor in getAppUser and from background coroutines in the update paths.
     */
    var cachedAppUser: AccountEntity? = null

    /** The app user's table. */
    val userDao get() = appUserDao

    /** The app user in use: the one cached. */
    var currentAccount: AccountEntity?
        get() = cachedAppUser
        set(value) { cachedAppUser = value }

    /** A changed app user is pushed to the server in the background. */
    fun onAccountUpdated(account: AccountEntity) = pushAppUser(account, null)

    /**
     * Returns the app user, creating it in the database if none exists yet.
     */
    fun getAppUser(): AccountEntity? {
        // Locked so that concurrent callers of this method do not both insert a new user.
        synchronized(this) {
            if (cachedAppUser == null) {
                cachedAppUser = appUserDao.getAppUser()
                if (cachedAppUser == null) {
                    val dao = appUserDao
                    val newUser = AccountEntity()
                    val db = dao.database
                    db.assertNotSuspendingTransaction()
                    db.beginTransaction()
                    try {
                        dao.insertionAdapter.insert(newUser)
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                    // The user is re-read after the insert so the cache holds the stored row
                    // rather than the unsaved object.
                    cachedAppUser = appUserDao.getAppUser()
                    saveApiToken(cachedAppUser)
                }
            }
            return cachedAppUser
        }
    }

    /** The app user's account (its ids), or null without an app user. */
    fun getAccount(): Account? = getAppUser()?.let { Account(it.userId?.toString(), it.publicId) }

    /**
     * Registers the app user under [account]'s public id with the chat API; the registered user is
     * stored and its API token kept.
     */
    fun registerAccount(account: Account, context: Context, onSuccess: (Unit) -> Unit, onError: (Unit) -> Unit) {
        val appUser = getAppUser() ?: return onError(Unit)
        appUser.onAppUserDataChange(appUser.publicId, account.publicId)
        appUser.publicId = account.publicId
        userApiFacade.registerAppUser(appUser, { registered ->
            GlobalScope.launch(Dispatchers.IO) {
                synchronized(this@AppUserService) {
                    appUserDao.saveAppUser(registered)
                    cachedAppUser = registered
                }
                saveApiToken(registered)
                registered.apiToken?.let { ApiTokenHolder.token = it }
                withContext(Dispatchers.Main) { onSuccess(Unit) }
            }
        }, { onError(Unit) })
    }

    /**
     * Saves the updated app user in the background and pushes it to the server.
     */
    @Synchronized
    fun updateAppUser(context: Context, updatedAppUser: AccountEntity) {
        // @Synchronized covers only the launch. The save, cache update and push run later on
        // Default, after this method has returned.
        GlobalScope.launch(Dispatchers.Default) {
            synchronized(this@AppUserService) {
                appUserDao.saveAppUser(updatedAppUser)
                cachedAppUser = updatedAppUser
            }
            saveApiToken(updatedAppUser)
            pushAppUser(updatedAppUser, null)
        }
    }

    /**
     * Sends device parameters to the server, if needed.
     */
    fun sendDeviceParameters(
        context: Context,
        onSuccess: () -> Unit,
        onFailure: ErrorHandler,
    ) {
        val user = cachedAppUser
        // Without a cached user and a non-empty token nothing is sent, and neither onSuccess nor
        // onFailure is called.
        if (user != null && DeviceConfig.token.isNotEmpty()) {
            val deviceName = Settings.Global.getString(context.contentResolver, "device_name")
            // For example, release 14, display ABC1, brand X and model Y give "14; ABC1; X; Y;",
            // followed by a space and the device name when one is set.
            var deviceInfo = "${Build.VERSION.RELEASE}; ${Build.DISPLAY}; ${Build.BRAND}; ${Build.MODEL};"
            if (deviceName != null) {
                deviceInfo = "$deviceInfo $deviceName"
            }
            // markChanged receives the old value before the field is overwritten.
            user.markChanged(user.deviceInfo, deviceInfo)
            user.deviceInfo = deviceInfo
            user.markChanged(
                user.appVersion,
                "1.7.0 (10700)"
            )
            user.appVersion = "1.7.0 (10700)"
            // The user is pushed and the device parameters are sent only for registered users.
            // Both requests are started independently.
            if (user.isRegistered) {
                pushAppUser(user, null)
                userApiFacade.setDeviceParameters(
                    user,
                    { onSuccess() },
                    { error -> onFailure.onError(error) },
                )
            }
        }
    }

    /**
     * Stores the app user's API token in shared preferences.
     */
    fun saveApiToken(appUser: AccountEntity?) {
        // A null user or token leaves the stored token untouched. apply() writes the preferences
        // asynchronously.
        if (appUser?.apiToken != null) {
            val sharedPreferences = PreferenceUtils.getSharedPreferences(context)
            val editor = sharedPreferences.edit()
            editor.putString(
                "com.garvizo.close.APP_USER_API_TOKEN",
                appUser.apiToken
            )
            editor.apply()
        }
    }

    /**
     * Pushes the app user to the server in the background.
     */
    @Synchronized
    fun pushAppUser(updatedAppUser: AccountEntity, completionCallback: (() -> Unit)?) {
        GlobalScope.launch(Dispatchers.Default) {
            userApiFacade.updateAppUser(updatedAppUser, completionCallback)
        }
    }

    companion object {
        @JvmStatic
        fun onAppUserUpdated(appUserService: AppUserService, updatedAppUser: AccountEntity, context: Context) {
            // These are the same steps as updateAppUser, and the lock is held only while the
            // coroutine is launched.
            synchronized(appUserService) {
                GlobalScope.launch(Dispatchers.Default) {
                    synchronized(appUserService) {
                        appUserService.appUserDao.saveAppUser(updatedAppUser)
                        appUserService.cachedAppUser = updatedAppUser
                    }
                    appUserService.saveApiToken(updatedAppUser)
                    appUserService.pushAppUser(updatedAppUser, null)
                }
            }
        }
    }
}
