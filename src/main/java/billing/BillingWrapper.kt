package billing

import android.app.Application

/**
 * The app's access to store billing for [application]; the store answers that nothing is owned
 * (see [BillingStore]).
 */
class BillingWrapper(val application: Application) {
    companion object
}
