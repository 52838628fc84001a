// Stand-in for Bugsnag's ImmutableConfig under the name the code calls: the settings fixed when the
// client starts.
package app.crash

class CrashConfig(@JvmField val deviceIdEnabled: Boolean)
