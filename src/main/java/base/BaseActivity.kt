package base

/** The SportID screens' base activity under the name the profile image screen uses. */
typealias BaseActivity = auth.AuthBaseActivity
