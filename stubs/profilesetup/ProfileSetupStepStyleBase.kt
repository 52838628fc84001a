// Stand-in for the shrunk OkHttp lambda (EventListener.asFactory) under the name the code calls: a
// factory that hands every call the same event listener.
package profilesetup

import okhttp3.Call
import okhttp3.EventListener

class ProfileSetupStepStyleBase(private val kind: Int, private val listener: EventListener) : EventListener.Factory {
    override fun create(call: Call): EventListener = listener
}
