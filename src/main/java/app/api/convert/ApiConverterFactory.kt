/*
 * Supplies Retrofit with body converters chosen by a mode number fixed at construction. Mode 1,
 * from create, reads and writes any type with Moshi and honors JsonQualifier annotations. Mode 0
 * picks a JSON-reshaping converter by the response's raw type. Any other mode, including 2 from
 * the one-argument constructor, converts only PagedCollection responses. Returning null lets
 * Retrofit try the next factory.
 */
package app.api.convert

import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import moshiconverter.MoshiRequestConverter
import moshiconverter.MoshiResponseConverter
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.shared.data.model.PagedCollection
import okhttp3.RequestBody
import app.sync.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.util.Collections
import java.util.LinkedHashSet
import za.F_2

/**
 * Custom [Converter.Factory] for converting json to models and vice-versa using [moshi].
 */
class ApiConverterFactory(
  mapper: F_2,
  val type: Int
) : Converter.Factory() {

  val moshi: Moshi = mapper.moshi

  companion object {

    /** Creates a factory that converts any type with [moshi]. */
    @JvmStatic
    fun create(moshi: F_2?): ApiConverterFactory {
      if (moshi == null) {
        throw NullPointerException("moshi == null")
      }
      // create always yields mode 1, the general Moshi converters.
      return ApiConverterFactory(moshi, 1)
    }

    /** Returns the [JsonQualifier] annotations in [annotations]. */
    @JvmStatic
    fun Array<out Annotation>.qualifiers(): Set<Annotation> {
      var result: MutableSet<Annotation>? = null
      for (annotation in this) {
        // An annotation counts as a qualifier when its own annotation class is marked with
        // JsonQualifier. The set is allocated only on the first match and keeps the original
        // order.
        if (annotation.annotationClass.java.isAnnotationPresent(JsonQualifier::class.java)) {
          if (result == null) result = LinkedHashSet()
          result.add(annotation)
        }
      }
      return if (result != null) {
        Collections.unmodifiableSet(result)
      } else {
        Collections.emptySet()
      }
    }

  }

  /**
   * Selects mode 2. In that mode request bodies fall back to the base factory and only
   * PagedCollection responses are converted.
   */
  constructor(moshi: F_2) : this(moshi, 2)

  /** Returns a new converter to convert responses to models. */
  override fun responseBodyConverter(
    type: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit
  ): Converter<ResponseBody, *>? = when (this.type) {
    0 -> when (val rawType = Types.getRawType(type)) {
      Timeline::class.java -> TimelineConverter(moshi, 1)

      EventsOverview::class.java -> OverviewShortcutConverter(moshi, 0)

      Shortcut::class.java -> OverviewShortcutConverter(moshi, 1)

      RankingPagedCollection::class.java -> PagedResponseConverter(moshi, type)

      // A List is handled only when its element type is Shortcut; any other list returns null.
      List::class.java -> when (Types.collectionElementType(type, rawType)) {
        Shortcut::class.java -> TimelineConverter(moshi, 0)

        else -> null
      }

      else -> null
    }

    1 -> MoshiResponseConverter(moshi.adapter<Any>(type, annotations.qualifiers(), null))

    else -> when (Types.getRawType(type)) {
      // The argument order (type, moshi) selects the plain paged mode of PagedResponseConverter,
      // unlike the (moshi, type) call used for RankingPagedCollection.
      PagedCollection::class.java -> PagedResponseConverter(type, moshi)

      else -> null
    }
  }

  /** Returns a new converter to convert models to requests. */
  override fun requestBodyConverter(
    type: Type,
    annotations: Array<out Annotation>,
    methodAnnotations: Array<out Annotation>,
    retrofit: Retrofit,
  ): Converter<*, RequestBody>? = when (this.type) {
    1 -> MoshiRequestConverter(
      moshi.adapter<Any>(type, annotations.qualifiers(), null),
    )

    else -> super.requestBodyConverter(type, annotations, methodAnnotations, retrofit)
  }

}
