// Stand-in for the result of a failed Play services connection: Play services' ConnectionResult.
package connection

typealias ConnectionOutcome = com.google.android.gms.common.ConnectionResult
