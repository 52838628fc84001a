package core

/** The SportID screens' base activity under the name the registration uses. */
typealias BaseActivity = auth.AuthBaseActivity
