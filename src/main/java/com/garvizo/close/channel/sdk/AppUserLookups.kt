package com.garvizo.close.channel.sdk

import android.app.Application
import app.model.AccountEntity
import app.sync2.AppUserService
import com.google.firebase.analytics.FirebaseAnalytics

/*
 * What the controller asks of the app user service when it starts: the app user stored so far, and
 * the analytics setting that follows from it.
 */

/** The stored app user, or null when none is stored yet; unlike getAppUser, it creates none. */
internal fun AppUserService.fetch(): AccountEntity? = appUserDao.getAppUser()

/** Analytics are collected only for a user registered with the server (one with a user id). */
internal fun AppUserService.toggleAnalyticsStatus(application: Application, appUser: AccountEntity) {
    FirebaseAnalytics.getInstance(application).setAnalyticsCollectionEnabled(appUser.isRegistered)
}
