package nu.veldezo.shared.data.model

import com.squareup.moshi.Json

/**
 * A person's gender as the profile gives it; [key] is the value the server and analytics use.
 */
enum class Gender(val key: String) {
    @Json(name = "male") MALE("male"),
    @Json(name = "female") FEMALE("female"),
}
