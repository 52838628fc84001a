package app.api.convert

import com.squareup.moshi.internal.Util
import app.sync.ResponseBody
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.Timeline
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Converter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Custom [Converter] that alters the json for a [Timeline] or [List] before parsing it with [moshi].
 */
class TimelineConverter(val moshi: Moshi, val type: Int)
  : Converter<ResponseBody, Any> {

  @Suppress("NAME_SHADOWING")
  override fun convert(value: ResponseBody): Any? = when (type) {
    // shortcut list.
    0 -> JSONArray(value.string()).let { originalJson ->
      JSONArray().apply {
        for (i in 0 until originalJson.length()) {
          originalJson.getJSONObject(i).run {
            // move 'fields' json into the root json.
            getJSONObject("fields").also { fieldsJson ->
              fieldsJson.names()?.run {
                for (i in 0 until length()) {
                  val key = getString(i)
                  put(key, fieldsJson[key])
                }
              }
            }.let {
              remove("fields")
              // Here this is the element, so the reshaped element is appended to the new array.
              put(this)
            }
          }
        }
      }
    }.let {
      // The element type is erased at runtime, so List<Shortcut> is built explicitly for the
      // adapter.
      val javaType = Types.newParameterizedType(List::class.java, Shortcut::class.java)
      moshi.adapter<List<Shortcut>>(javaType, Util.NO_ANNOTATIONS, null).nullSafe().fromJson(it.toString())
    }

    // timeline.
    else -> {
      // Needs more than one key. The header, shortcuts and updates arrays are required, and
      // pagination is copied only when meta is present and an object.
      JSONObject(value.string()).let { originalTimelineJson ->
        originalTimelineJson.names()?.let { names ->
          if (names.length() > 1) {
            JSONObject().let { timelineJson ->
              // 'meta' holds the pagination data.
              if (originalTimelineJson.has("meta")) {
                originalTimelineJson.get("meta").let { metaJsonRaw ->
                  if (metaJsonRaw is JSONObject) timelineJson.put("pagination", metaJsonRaw.getJSONObject("pagination"))
                }
              }
              timelineJson.put("header", originalTimelineJson.getJSONArray("header"))
              timelineJson.put("shortcuts", originalTimelineJson.getJSONArray("shortcuts"))
              timelineJson.put("updates", originalTimelineJson.getJSONArray("updates"))

              moshi.adapter(Timeline::class.java).nullSafe().fromJson(timelineJson.toString())
            }
          } else null
        }
      }
    }

  }

}
