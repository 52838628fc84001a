package billing

import android.app.Application

/** The billing lifecycle under the name the app's DI module builds it by. */
class BillingWrapper(application: Application) : BillingClientLifecycle(application) {
    companion object
}
