/*
 * Converts UserToken to and from a JSON object with the keys api_token and user, handing each
 * value to an adapter taken from the Moshi instance. Reading matches keys through the options
 * table, so the index order there decides which branch handles each key.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTokenJsonAdapter(moshi: Moshi) : JsonAdapter<UserToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("api_token", "user")

  private val apiTokenAdapter: JsonAdapter<AuthToken?> = moshi.adapter(AuthToken::class.java,
      emptySet(), "api_token")

  private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(),
      "user")

  override fun toString(): String = "GeneratedJsonAdapter(UserToken)"

  override fun fromJson(reader: JsonReader): UserToken {
    // Both start null. An absent api_token stays null, while an absent user is caught only after
    // the whole object has been read.
    var apiToken: AuthToken? = null
    var currentUser: User? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the earlier one.
        0 -> apiToken = apiTokenAdapter.fromJson(reader)
        1 -> currentUser = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value in the stream, so both calls are needed to keep
          // the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserToken(
        api_token = apiToken,
        user = currentUser ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are always written, so a null api_token goes to apiTokenAdapter rather than being
    // left out.
    writer.name("api_token")
    apiTokenAdapter.toJson(writer, value_.api_token)
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
