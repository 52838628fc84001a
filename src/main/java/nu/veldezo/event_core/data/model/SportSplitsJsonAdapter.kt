/*
 * Converts SportSplits to and from JSON with the fields sport, splits and transition. sport is
 * required and non-null, transition may be null or absent, and splits may be absent, in which case
 * the class's default empty list applies. To honour that default, fromJson records in a bitmask
 * which defaulted parameters were seen, then picks either the primary constructor or Kotlin's
 * synthetic default-arguments constructor.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.Duration

class SportSplitsJsonAdapter(moshi: Moshi) : JsonAdapter<SportSplits>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sport", "splits", "transition")

    private val sportAdapter: JsonAdapter<Sport> = moshi.adapter(Sport::class.java, emptySet(), "sport")

    private val splitsAdapter: JsonAdapter<List<Split>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Split::class.java), emptySet(), "splits")

    private val transitionAdapter: JsonAdapter<Duration?> = moshi.adapter(Duration::class.java, emptySet(), "transition")

    /**
     * Caches the reflective lookup of the synthetic constructor; it is volatile so a value set on
     * one thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SportSplits>? = null

    override fun fromJson(reader: JsonReader): SportSplits {
        reader.beginObject()
        var sport: Sport? = null
        var splits: List<Split>? = null
        var transition: Duration? = null
        // A cleared bit marks a defaulted constructor parameter that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sport = sportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sport", "sport", reader)
                1 -> {
                    splits = splitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("splits", "splits", reader)
                    // Bit 1 stands for splits, the second constructor parameter; clearing it turns
                    // -1 into 0xfffffffd, which is -3.
                    mask = mask and 0xfffffffd.toInt()
                }
                // No null check here: an explicit null and an absent field both leave transition
                // null.
                2 -> transition = transitionAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Equality holds only when splits was read. Example: {"sport":"running"} leaves mask at
        // -1, so the else branch passes splits as null with mask -1 and the synthetic constructor
        // substitutes listOf().
        if (mask == 0xfffffffd.toInt()) {
            return SportSplits(
                sport = sport ?: throw Util.missingProperty("sport", "sport", reader),
                splits = splits as List<Split>,
                transition = transition
            )
        } else {
            // Missing splits: use the synthetic constructor that fills in the default value
            val localConstructor: Constructor<SportSplits> = this.constructorRef
                ?: SportSplits::class.java.getDeclaredConstructor(
                    Sport::class.java,
                    List::class.java,
                    Duration::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the synthetic signature: the declared parameters, then the
            // mask, then null for the marker parameter.
            return localConstructor.newInstance(
                sport ?: throw Util.missingProperty("sport", "sport", reader),
                splits,
                transition,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SportSplits?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sport")
        sportAdapter.toJson(writer, value.sport)

        writer.name("splits")
        splitsAdapter.toJson(writer, value.splits)

        writer.name("transition")
        transitionAdapter.toJson(writer, value.transition)

        writer.endObject()
    }

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(SportSplits)") }
}
