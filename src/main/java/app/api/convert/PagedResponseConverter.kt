/*
 * Reshapes a paged JSON response into the object Moshi expects for javaType. The body needs more
 * than one top-level key with "meta" first; otherwise the result is null. The second key's array
 * becomes "items" whatever that key is named, and meta's pagination object becomes "pagination".
 */
package app.api.convert

import com.squareup.moshi.internal.Util
import app.sync.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Custom [Converter] that alters the json for a [PagedCollection] before parsing it with [moshi].
 */
class PagedResponseConverter private constructor(
  val moshi: Moshi,
  val type: Int,
  val javaType: Type
)
  : Converter<ResponseBody, Any> {

  /**
   * The constructor used decides the mode: (javaType, moshi) gives 1, the plain paged form, while
   * (moshi, javaType) gives 0, the ranking form.
   */
  constructor(javaType: Type, moshi: Moshi) : this(moshi, 1, javaType)

  constructor(moshi: Moshi, javaType: Type) : this(moshi, 0, javaType)

  override fun convert(value: ResponseBody): Any? = when (type) {
    // Ranking.
    0 -> {
      val originalJson = value.string()
      val jsonObject = JSONObject(originalJson)
      jsonObject.names()?.let { names ->
        // the first key has to be 'meta'.
        if (names.length() > 1 && names.getString(0) == "meta") {
          val rankingMetaJson = JSONObject()
          val metaJson = JSONObject().apply {
            jsonObject.get("meta").let { meta ->
              if (meta is JSONObject) {
                put("pagination", meta.getJSONObject("pagination"))
                // linked_participant and linked_participant_link go into ranking_meta only when
                // present and non-null. ranking_meta is added even when empty, e.g. when meta is
                // not an object.
                if (!meta.isNull("linked_participant")) {
                  rankingMetaJson.put("linked_participant", meta["linked_participant"])
                }
                if (!meta.isNull("linked_participant_link")) {
                  rankingMetaJson.put("linked_participant_link", meta.getString("linked_participant_link"))
                }
              }
            }

            put("ranking_meta", rankingMetaJson)
            // the second key holds the item list.
            put("items", jsonObject.getJSONArray(names.getString(1)))
          }
          moshi.adapter<Any>(javaType, Util.NO_ANNOTATIONS, null).nullSafe().fromJson(metaJson.toString())
        } else null
      }
    }

    // Paged.
    else -> {
      val originalJson = value.string()
      val jsonObject = JSONObject(originalJson)
      jsonObject.names()?.let { names ->
        // the first key has to be 'meta'.
        if (names.length() > 1 && names.getString(0) == "meta") {
          JSONObject().apply {
            if (jsonObject.get("meta") is JSONObject) {
              // getJSONObject throws JSONException when meta lacks pagination, and getJSONArray
              // throws it when the second value is not an array.
              put("pagination", jsonObject.getJSONObject("meta").getJSONObject("pagination"))
            }
            // the second key holds the item list.
            put("items", jsonObject.getJSONArray(names.getString(1)))
          }.let {
            moshi.adapter<Any>(javaType, Util.NO_ANNOTATIONS, null).fromJson(it.toString())
          }
        } else null
      }
    }

  }

}
