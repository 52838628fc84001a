package nu.veldezo.sportid.data.model

import com.squareup.moshi.Json
import java.util.Date

/**
 * A SportID account holder, with the columns of the `user` table.
 */
data class User(
    val id: Long,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "date_of_birth") val dateOfBirth: Date? = null,
    val email: String? = null,
    val country: String? = null,
    val gender: String? = null,
    val avatar: String,
    val age: Int? = null,
)
