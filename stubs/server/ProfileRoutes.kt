// Stand-in for the profile endpoints of the event API (https://api.race-service.example/v1/) that the
// profile screens call besides those of RefreshRoutes: the device's profile sync, the newsletter subscription and the event
// settings update (role, start number, notifications...), and the updates of the
// participant the profile links (profile/participants) and of those followed (profile/activities), kept in the profile that RefreshRoutes
// holds, so the next GET of the profile shows them.
package server

import java.util.Collections
import org.json.JSONObject

class ProfileRoutes(private val refresh: RefreshRoutes) {
    /** The bodies of the event settings updates received, in order. */
    val settingsUpdates: MutableList<JSONObject> = Collections.synchronizedList(ArrayList())

    fun handles(method: String, path: List<String>): Boolean =
        (method == "PUT" && (path == listOf("profile", "settings") || path == listOf("profile", "newsletter"))) || (method == "POST" && path == listOf("profile", "sync")) ||
            (method == "GET" && (path == listOf("profile", "participants") || path == listOf("profile", "activities")))

    fun serve(method: String, path: List<String>, body: () -> String): String? = synchronized(refresh) {
        // participants: the updates of the participant that the profile links; activities: those of the participants followed.
        if (method == "GET") {
            val held = if (path[1] == "participants") listOfNotNull(refresh.profile?.optJSONObject("participant"))
            else synchronized(refresh.participants) { refresh.participants.values.filter { it.optBoolean("is_following") } }
            return@synchronized org.json.JSONArray(held.mapNotNull(::update)).toString()
        }
        val sent = JSONObject(body())
        val profile = refresh.profile ?: JSONObject().put("id", 1).put("first_name", "").put("last_name", "")
        if (method == "POST") {
            // The device's identifier is linked to the profile it syncs; a new device gets a new profile.
            sent.optString("unique_identifier").takeIf { it.isNotEmpty() }?.let { profile.put("unique_identifier", it) }
        } else if (path[1] == "newsletter") {
            // newsletter: the profile's subscription is kept as sent.
            profile.put("newsletter", sent.optBoolean("newsletter"))
        } else {
            settingsUpdates.add(sent)
            // settings: the name and e-mail that the edit profile pages send are kept in the profile.
            listOf("first_name", "last_name", "email").filter(sent::has).forEach { profile.put(it, sent.get(it)) }
            // Sharing the profile makes it public; revoking the share makes it private again.
            if (sent.has("is_private")) profile.put("is_private", sent.getBoolean("is_private"))
            val settings = profile.optJSONObject("event_settings")
                ?: JSONObject().put("general", false).put("live_tracking", false)
            val changes = sent.optJSONObject("event_settings") ?: JSONObject()
            changes.keys().forEach { settings.put(it, changes.get(it)) }
            profile.put("event_settings", settings)
            // A start number links the participant that carries it; one no participant carries links none.
            if (changes.has("start_number")) {
                val number = changes.optString("start_number")
                val participant = synchronized(refresh.participants) {
                    refresh.participants.values.firstOrNull { it.optString("start_number") == number }
                }
                if (participant != null) profile.put("participant", participant) else profile.remove("participant")
            }
        }
        refresh.profile = profile
        profile.toString()
    }

    /** A participant's update: started once its start has passed, finished once it has a finish time; none before its start. */
    private fun update(participant: JSONObject): JSONObject? {
        val started = java.time.ZonedDateTime.parse(participant.getString("start")).isBefore(java.time.ZonedDateTime.now())
        val type = if (participant.has("finish_time")) "participant_finished" else if (started) "participant_started" else return null
        return JSONObject().put("type", type).put("id", participant.getLong("id"))
            .put("title", participant.optString("first_name") + " " + participant.optString("last_name"))
            .put("participant", participant).put("date", participant.optString("finish_time", participant.getString("start")))
    }
}
