// Stand-in for the startup jobs' endpoints of the event API (https://api.race-service.example/v1/),
// served by server.EventServer: the event a device follows for its notifications. It keeps what
// the app sends; the next GET shows it.
package server

import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

class StartupRoutes {
    /** The event ids the app saved, in order. */
    val savedEventIds: MutableList<Long> = Collections.synchronizedList(ArrayList())

    fun handles(method: String, path: List<String>): Boolean = path == listOf("notifications", "event")

    /** POST keeps the body's event_id; GET answers the ids kept. */
    fun serve(method: String, path: List<String>, body: () -> String): String? = when (method) {
        "POST" -> JSONObject(body()).optLong("event_id", -1L).takeIf { it > 0 }?.let { savedEventIds.add(it); "{}" }
        "GET" -> JSONArray(synchronized(savedEventIds) { savedEventIds.toList() }).toString()
        else -> null
    }
}
