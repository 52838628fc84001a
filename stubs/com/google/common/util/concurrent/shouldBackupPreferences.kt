// Stand-in for the shrunk accessor of the application's backed-up preferences (the "should_backup"
// file with the device id) under the name the code calls.
package com.google.common.util.concurrent

import android.content.SharedPreferences

/** The "should_backup" preferences of the session storage; the device id is kept under "unique_identifier". */
val shouldBackupPreferences: SharedPreferences
    get() = b_2.b
