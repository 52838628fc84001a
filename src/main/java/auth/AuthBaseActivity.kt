package auth

import androidx.appcompat.app.AppCompatActivity

/** Base of the SportID screens (login, change password): an app-compat activity. */
open class AuthBaseActivity : AppCompatActivity()
