package nu.veldezo.shared.data.model

import com.squareup.moshi.Json

/**
 * A person's gender as the profile gives it; [key] is the value the server and analytics use.
 */
enum class Gender(val key: String) {
    @Json(name = "male") MALE("male"),
    @Json(name = "female") FEMALE("female"),
    // settings: the last value, which the first-commit gender page (Gender.values().dropLast(1)) leaves out of its choices.
    @Json(name = "other") OTHER("other"),
    ;

    /** The string resource of the gender's name in the device's language. */
    val translatedName: Int
        get() = when (this) {
            MALE -> nu.veldezo.event_core.R.string.gender_male
            FEMALE -> nu.veldezo.event_core.R.string.gender_female
            OTHER -> nu.veldezo.event_core.R.string.gender_other
        }

    /** settings: the string resource of the gender's name, as the gender page reads it. */
    val textRes: Int
        get() = translatedName
}
