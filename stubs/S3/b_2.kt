// Stand-in for Bugsnag's OkHttp plug-in under the shrunk name the code calls. The app only
// registers it in the Bugsnag configuration's plug-in set; no network call is made here.
package S3

class b_2
