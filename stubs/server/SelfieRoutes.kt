// Stand-in for the selfie endpoints of the event API (https://api.race-service.example/v1/): the
// selfies this server holds (id, image_url), kept from an upload (POST), listed by a GET and removed by a DELETE of the selfie
// or of its image; a change shows in the next GET.
package server

import java.net.URLDecoder
import java.util.Collections
import org.json.JSONArray
import org.json.JSONObject

class SelfieRoutes {
    /** The held selfies, each with id and image_url. */
    val selfies: MutableList<JSONObject> = Collections.synchronizedList(ArrayList())

    /** The overlays the event offers (id, name, image, dynamic), served by GET selfies/overlays. */
    val overlays: MutableList<JSONObject> = Collections.synchronizedList(ArrayList())

    fun handles(method: String, path: List<String>): Boolean =
        path[0] == "selfies" && (path.getOrNull(1) == "overlays" && method == "GET" || ((method == "GET" || method == "POST") && path.size == 1) || (method == "DELETE" && path.size <= 2))

    /** The body for [method] on [path], or null (not found) when no held selfie matches. */
    fun serve(method: String, path: List<String>, query: Map<String, String>, body: () -> ByteArray = { ByteArray(0) }): String? {
        if (path.getOrNull(1) == "overlays") return JSONArray(synchronized(overlays) { overlays.toList() }).toString()
        if (method == "POST") {
            // An upload (multipart allowed_to_use and image) is kept as a new selfie with its image's size.
            val form = String(body(), Charsets.ISO_8859_1)
            val allowed = Regex("name=\"allowed_to_use\"\\r\\n(?:.+\\r\\n)*\\r\\n(.*)\\r\\n").find(form)?.groupValues?.get(1)
            val image = form.substringAfter("name=\"image\"", "").substringAfter("\r\n\r\n", "").substringBeforeLast("\r\n--", "")
            val selfie = synchronized(selfies) {
                val id = (selfies.maxOfOrNull { it.optLong("id") } ?: 0) + 1
                JSONObject().put("id", id).put("image_url", "https://race-service.example/selfies/$id.jpg")
                    .put("allowed_to_use", allowed == "1").put("image_size", image.length).also { selfies.add(it) }
            }
            return selfie.toString()
        }
        if (method == "GET") return JSONArray(synchronized(selfies) { selfies.toList() }).toString()
        val imageUrl = query["image_url"]?.let { URLDecoder.decode(it, "UTF-8") }
        val id = path.getOrNull(1)?.toLongOrNull()
        val removed = synchronized(selfies) {
            selfies.removeAll { (id != null && it.optLong("id") == id) || (id == null && it.optString("image_url") == imageUrl) }
        }
        return if (removed) "{}" else null
    }
}
