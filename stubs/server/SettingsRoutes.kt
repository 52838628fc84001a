// Stand-in for the settings endpoints of the event API (https://api.race-service.example/v1/) that
// the settings screens call: the settings switches (PATCH settings: the settings kept for the
// caller, its bearer token, answered as stored, so the next change starts from them, first from the
// held profile's event_settings, which then take them; GET settings answers them, and a caller
// without a bearer token gets 401); the edit
// profile's pages (PUT profile/settings: the date of birth, country and gender they send are kept in
// the profile that RefreshRoutes holds, the rest as ProfileRoutes keeps it) and the avatar upload
// (POST profile/avatar: the uploaded image is kept and the profile's avatar_url names it).
package server

import com.sun.net.httpserver.HttpExchange
import java.util.Collections
import org.json.JSONObject

class SettingsRoutes {
    /** The settings kept for each caller, by its bearer token. */
    val settings: MutableMap<String, JSONObject> = Collections.synchronizedMap(HashMap())

    /** The images uploaded as avatars, in order. */
    val avatars: MutableList<ByteArray> = Collections.synchronizedList(ArrayList())

    fun handles(method: String, path: List<String>): Boolean =
        (method == "PATCH" && path == listOf("settings")) || (method == "GET" && path == listOf("settings")) ||
            (method == "PUT" && path == listOf("profile", "settings")) ||
            (method == "POST" && path == listOf("profile", "avatar"))

    fun serve(exchange: HttpExchange, path: List<String>, server: EventServer): String? {
        val body = exchange.requestBody.readBytes()
        return when (path) {
            listOf("settings") -> serve(exchange.requestHeaders.getFirst("Authorization"), body.decodeToString().ifEmpty { "{}" }, server.refresh.profile?.optJSONObject("event_settings"))?.let { kept ->
                // participants: GET settings answers the signed-in profile with the kept settings as its event_settings.
                // onboarding: a change is kept as the held (signed-in) profile's event_settings too, which GET profile answers.
                if (exchange.requestMethod != "GET") kept.also { synchronized(server.refresh) { server.refresh.profile?.put("event_settings", JSONObject(it)) } }
                else JSONObject((server.refresh.profile ?: JSONObject().put("id", 1).put("first_name", "").put("last_name", "")).toString())
                    .put("event_settings", JSONObject(kept)).toString()
            }
            listOf("profile", "settings") -> synchronized(server.refresh) {
                server.profileRoutes.serve("PUT", path) { body.decodeToString() }
                val sent = JSONObject(body.decodeToString())
                val profile = server.refresh.profile!!
                listOf("date_of_birth", "country", "gender").filter(sent::has).forEach { profile.put(it, sent.get(it)) }
                profile.toString()
            }
            else -> synchronized(server.refresh) {
                avatars.add(imageOf(body))
                val profile = server.refresh.profile ?: return null
                profile.put("avatar_url", "${server.origin}/v1/profile/avatar/${avatars.size}")
                profile.toString()
            }
        }
    }

    fun serve(authorization: String?, body: String, profileSettings: JSONObject? = null): String? {
        val caller = authorization?.removePrefix("Bearer ") ?: return null
        val sent = JSONObject(body)
        val kept = settings.getOrPut(caller) { JSONObject((profileSettings ?: JSONObject().put("general", true).put("live_tracking", true)).toString()) }
        synchronized(kept) {
            sent.keys().forEach { kept.put(it, sent.get(it)) }
            // The API answers the updates switches under the names its settings carry.
            if (sent.has("general_updates")) kept.put("general", sent.getBoolean("general_updates"))
            if (sent.has("live_tracking_updates")) kept.put("live_tracking", sent.getBoolean("live_tracking_updates"))
            return kept.toString()
        }
    }

    /** The content of the first part of a multipart [body]: what follows its headers, up to the next boundary. */
    private fun imageOf(body: ByteArray): ByteArray {
        val text = String(body, Charsets.ISO_8859_1)
        val boundary = text.substringBefore("\r\n")
        val start = text.indexOf("\r\n\r\n") + 4
        val end = text.indexOf("\r\n$boundary", start).takeIf { it >= 0 } ?: body.size
        return body.copyOfRange(start, end)
    }
}
