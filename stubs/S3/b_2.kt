// Stand-in for Bugsnag's OkHttp plug-in under the shrunk name the code calls. The app registers
// it in the Bugsnag configuration's plug-in set and hands it to the HTTP client as its event
// listener; as a listener it keeps OkHttp's default callbacks, which do nothing.
package S3

import okhttp3.EventListener

class b_2 : EventListener()
