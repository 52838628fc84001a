package auth

/** The SportID screens' base activity under the name the forgotten-password screen uses. */
typealias BaseActivity = AuthBaseActivity
