package sync

import android.app.Application
import Id.survey.AppUserDao
import com.google.firebase.analytics.FirebaseAnalytics
import entity.AccountEntity

/**
 * The chat module's access to the stored app user.
 */
class AppUserService(val appUserDao: AppUserDao) {
    /** The stored app user, or null when none is stored yet. Reads on the calling thread. */
    fun fetch(): AccountEntity? = appUserDao.getAppUser()

    /** Analytics are collected only for a user registered with the server (one with a user id). */
    fun toggleAnalyticsStatus(application: Application, appUser: AccountEntity) {
        FirebaseAnalytics.getInstance(application).setAnalyticsCollectionEnabled(appUser.userId != null)
    }
}
