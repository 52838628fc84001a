package app.splash

/**
 * Injector of SplashActivity: the activity component implements it. The splash screen has no
 * members to inject, so it declares nothing.
 */
interface SplashActivityInjector
