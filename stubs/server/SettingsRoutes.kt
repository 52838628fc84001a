// Stand-in for the settings endpoint of the event API (https://api.race-service.example/v1/settings)
// that the settings screen's switches call: a PATCH changes the settings kept for the caller (its
// bearer token) and answers them as stored, so the next change starts from them.
package server

import java.util.Collections
import org.json.JSONObject

class SettingsRoutes {
    /** The settings kept for each caller, by its bearer token. */
    val settings: MutableMap<String, JSONObject> = Collections.synchronizedMap(HashMap())

    fun handles(method: String, path: List<String>): Boolean = method == "PATCH" && path == listOf("settings")

    fun serve(authorization: String?, body: String): String? {
        val caller = authorization?.removePrefix("Bearer ") ?: return null
        val sent = JSONObject(body)
        val kept = settings.getOrPut(caller) { JSONObject().put("general", true).put("live_tracking", true) }
        synchronized(kept) {
            sent.keys().forEach { kept.put(it, sent.get(it)) }
            // The API answers the updates switches under the names its settings carry.
            if (sent.has("general_updates")) kept.put("general", sent.getBoolean("general_updates"))
            if (sent.has("live_tracking_updates")) kept.put("live_tracking", sent.getBoolean("live_tracking_updates"))
            return kept.toString()
        }
    }
}
