package push

import com.google.firebase.messaging.FirebaseMessagingService
import nu.veldezo.event_core.feature.push.PushMessageService
import nu.veldezo.event_core.feature.push.PushMessageService_MembersInjector

/**
 * The messaging service the app's push service extends. On creation it fills the app service's
 * injected fields, the work a generated Hilt base class does for an entry point.
 */
abstract class CloseFcmService : FirebaseMessagingService() {

    override fun onCreate() {
        super.onCreate()
        if (this is PushMessageService) PushMessageService_MembersInjector.injectMembers(this)
    }
}
