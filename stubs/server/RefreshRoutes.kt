// Stand-in for the data refresh endpoints of the event API (https://api.race-service.example/v1/),
// served by server.EventServer: participants, their sponsor stats and follows, the profile (also
// per event), shortcuts, device registrations, and the event lookups by race, token and category.
// It holds what it is loaded with and what the app sends; a change shows in the next GET.
package server

import java.io.File
import java.util.Base64
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

class RefreshRoutes(private val events: MutableList<JSONObject>, private val pageSize: Int) {
    /** Participants by id, as the API sends them. */
    val participants: MutableMap<Long, JSONObject> = Collections.synchronizedMap(LinkedHashMap())

    /** Each participant's sponsor stats (multisport legs) by participant id. */
    val sponsors: MutableMap<Long, JSONArray> = Collections.synchronizedMap(HashMap())

    /** Shortcuts by id. */
    val shortcuts: MutableMap<Long, JSONObject> = Collections.synchronizedMap(LinkedHashMap())

    /** The device registrations received, in order. */
    val devices: MutableList<JSONObject> = Collections.synchronizedList(ArrayList())

    /** startup: whether each participant's GPS sync is on, as the participants' sync last sent it. */
    val gpsEnabled: MutableMap<Long, Boolean> = Collections.synchronizedMap(HashMap())

    /** The profile; null until one is loaded or saved. */
    @Volatile
    var profile: JSONObject? = null

    /** The profile as kept per event id; the profile cache that a cache reset clears. */
    val eventProfiles: MutableMap<Long, JSONObject> = Collections.synchronizedMap(HashMap())

    /**
     * Adds the data of a JSON object file: "participants" and "shortcuts" arrays, "sponsors" by
     * participant id and a "profile" object, each as the API sends them.
     */
    fun load(file: File): RefreshRoutes {
        val data = JSONObject(file.readText())
        data.optJSONArray("participants")?.let { array ->
            for (i in 0 until array.length()) array.getJSONObject(i).let { participants[it.getLong("id")] = it }
        }
        data.optJSONArray("shortcuts")?.let { array ->
            for (i in 0 until array.length()) array.getJSONObject(i).let { shortcuts[it.getLong("id")] = it }
        }
        data.optJSONObject("sponsors")?.let { byId -> byId.keys().forEach { sponsors[it.toLong()] = byId.getJSONArray(it) } }
        data.optJSONObject("profile")?.let { profile = it }
        return this
    }

    /** Whether the request is one of these endpoints. */
    fun handles(method: String, path: List<String>, query: Map<String, String>): Boolean = when {
        path == listOf("events") -> method == "GET" && ("race_id" in query || "token" in query)
        path == listOf("events", "categories") -> true
        path.size == 3 && path[0] == "events" && path[2] in setOf("profile", "follow") -> true
        path[0] in setOf("participants", "shortcuts", "devices", "profile") -> true
        else -> false
    }

    /** The response body of a request that [handles]; null for a 404. */
    fun serve(method: String, path: List<String>, query: Map<String, String>, body: () -> String): String? {
        val id = path.getOrNull(1)?.toLongOrNull()
        return when {
            path == listOf("events") && "race_id" in query -> {
                val all = synchronized(events) { events.toList() }
                val index = all.indexOfFirst { it.getLong("id") == query["race_id"]?.toLongOrNull() }
                if (index < 0) null else page(all, index / pageSize + 1, pageSize)
            }
            path == listOf("events") -> {
                // The token is the Base64 of the text the listed events' names hold.
                val text = String(Base64.getDecoder().decode(java.net.URLDecoder.decode(query["token"], "UTF-8")))
                val all = synchronized(events) { events.filter { it.getString("name").contains(text, ignoreCase = true) } }
                page(all, 1, query["per_page"]?.toIntOrNull() ?: pageSize)
            }
            path == listOf("events", "categories") ->
                page(synchronized(events) { events.filter { it.optBoolean("is_favorite") } }, 1, pageSize)
            // detail: following an event marks it a favourite (a saved event); unfollowing clears it.
            path.size == 3 && path[0] == "events" && path[2] == "follow" && id != null ->
                synchronized(events) { events.firstOrNull { it.getLong("id") == id }?.put("is_favorite", method == "POST")?.toString() }
            path.size == 3 && path[0] == "events" && id != null -> when (method) {
                "GET" -> eventProfiles[id]?.toString()
                "POST" -> synchronized(eventProfiles) {
                    val saved = merge(JSONObject((eventProfiles[id] ?: profile ?: JSONObject().put("id", 1)).toString()), JSONObject(body()))
                    eventProfiles[id] = saved
                    saved.toString()
                }
                else -> null
            }
            path == listOf("profile") -> when (method) {
                "GET" -> profile?.toString()
                "POST" -> synchronized(this) {
                    val saved = merge(JSONObject((profile ?: JSONObject().put("id", 1)).toString()), JSONObject(body()))
                    profile = saved
                    saved.toString()
                }
                else -> null
            }
            path == listOf("profile", "cache") && method == "DELETE" -> {
                eventProfiles.clear()
                "{}"
            }
            path == listOf("profile", "reset") && method == "POST" -> synchronized(this) {
                // A reset profile keeps its id and name and loses everything else.
                profile?.let { old ->
                    JSONObject().put("id", old.getLong("id")).put("first_name", old.optString("first_name"))
                        .put("last_name", old.optString("last_name")).also { profile = it }.toString()
                }
            }
            path.size == 2 && path[0] == "participants" && id != null -> when (method) {
                "GET" -> participants[id]?.toString()
                "PUT", "PATCH" -> synchronized(participants) {
                    participants[id]?.let { merge(it, JSONObject(body())) }?.toString()
                }
                else -> null
            }
            // The participants followed (is_following, set by PUT participants/{id}/following).
            (path == listOf("participants", "following") || path.size == 3 && path[0] == "participants" && path[2] == "following") && method == "GET" ->
                JSONObject().put("followers", JSONArray(synchronized(participants) { participants.values.filter { it.optBoolean("is_following") } })).toString()
            path.size == 3 && path[0] == "participants" && path[2] == "sponsors" && method == "GET" && id != null ->
                participants[id]?.let { (sponsors[id] ?: JSONArray()).toString() }
            path.size == 3 && path[0] == "participants" && path[2] == "following" && method == "PUT" && id != null ->
                synchronized(participants) {
                    // The body maps participant ids to whether [id] follows them.
                    val following = JSONObject(body())
                    following.keys().forEach { key ->
                        participants[key.toLong()]?.put("is_following", following.getBoolean(key))
                    }
                    participants[id]?.toString()
                }
            // participants: follow (POST, with the participant's "pincode" when it holds one; a wrong
            // one is refused) and unfollow (DELETE); the next GET and the followed list show it.
            path.size == 3 && path[0] == "participants" && path[2] == "follow" && id != null -> synchronized(participants) {
                val held = participants[id]
                val pincode = held?.optString("pincode", "").orEmpty()
                when {
                    held == null -> null
                    method == "DELETE" -> held.put("is_following", false).toString()
                    method == "POST" && (pincode.isEmpty() || JSONObject(body()).optString("pincode") == pincode) ->
                        held.put("is_following", true).toString()
                    else -> null
                }
            }
            // Follow by pin code (POST participants/{id}/pincode): the participant whose "pincode" the body's is.
            path.size == 3 && path[0] == "participants" && path[2] == "pincode" && method == "POST" -> synchronized(participants) {
                val pincode = JSONObject(body()).optString("pincode")
                participants.values.firstOrNull { pincode.isNotEmpty() && it.optString("pincode") == pincode }?.put("is_following", true)?.toString()
            }
            // participants: end
            // startup: the participants' sync keeps gps_enabled per participant and answers the participant.
            path.size == 3 && path[0] == "participants" && path[2] == "gps" && method == "PUT" && id != null ->
                participants[id]?.also { gpsEnabled[id] = JSONObject(body()).getBoolean("gps_enabled") }?.toString()
            path.size == 2 && path[0] == "shortcuts" && method == "GET" && id != null -> shortcuts[id]?.toString()
            path == listOf("devices") -> when (method) {
                "POST" -> JSONObject(body()).also { devices.add(it) }.toString()
                "GET" -> JSONArray(synchronized(devices) { devices.toList() }).toString()
                else -> null
            }
            else -> null
        }
    }

    private fun merge(target: JSONObject, fields: JSONObject): JSONObject {
        fields.keys().forEach { target.put(it, fields.get(it)) }
        return target
    }

    private fun page(all: List<JSONObject>, page: Int, size: Int): String = pagedBody(all, page, size, null)
}
