// Stand-in for Play services' OnConnectionFailedListener under the shrunk method name e.
package googleapi

import connection.ConnectionOutcome

interface ConnectionFailedListener {
    fun e(result: ConnectionOutcome)
}
