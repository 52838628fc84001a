// Stand-in for the Facebook SDK's login request (LoginClient.Request) under its shrunk name: the
// application and the permissions a login asks for.
package login

class LoginRequest(val applicationId: String, val permissions: Set<String>)
