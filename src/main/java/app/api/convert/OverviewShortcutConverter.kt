package app.api.convert

import app.sync.ResponseBody
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.Shortcut
import org.json.JSONObject
import retrofit2.Converter
import com.squareup.moshi.Moshi

/**
 * Custom [Converter] that alters the json for an [EventsOverview] or a [Shortcut] before parsing it with
 * [moshi].
 */
class OverviewShortcutConverter(val moshi: Moshi, val type: Int)
  : Converter<ResponseBody, Any> {

  override fun convert(value: ResponseBody): Any? = when (type) {
    // Overview.
    0 -> JSONObject(value.string()).apply {
      // Each present section gets its own key as "category". getJSONObject throws if the value is
      // not an object.
      if (!isNull("today")) {
        getJSONObject("today").put("category", "today")
      }
      if (!isNull("upcoming")) {
        getJSONObject("upcoming").put("category", "upcoming")
      }
      if (!isNull("finished")) {
        getJSONObject("finished").put("category", "finished")
      }
    }.let {
      moshi.adapter(EventsOverview::class.java).nullSafe().fromJson(it.toString())
    }

    // Shortcut.
    // move 'fields' json into the root json.
    else -> JSONObject(value.string()).apply {
      // Throws JSONException when "fields" is missing. Copied keys overwrite root keys with the
      // same name.
      val fieldsJson = getJSONObject("fields")
      fieldsJson.names()?.run {
        for (i in 0 until length()) {
          val key = getString(i)
          put(key, fieldsJson[key])
        }
      }
      remove("fields")
    }.let {
      moshi.adapter(Shortcut::class.java).nullSafe().fromJson(it.toString())
    }

  }

}
