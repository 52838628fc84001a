package app.network.sportid

import network.ApiResponse
import nu.veldezo.sportid.data.model.User
import nu.veldezo.sportid.data.model.UserToken
import nu.veldezo.sportid.data.model.Location
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import request.safeApiCall
import retrofit2.Response

/**
 * Access to the SportID service, injected where its endpoints are needed. Each call answers with
 * its outcome: the server's data, or the error that ended it.
 */
class SportIdRepository(val userApi: UserApi, val locationApi: LocationApi) {
    /** dispatch: the first-commit Koin definition's shape (DAO, both APIs, storage, analytics); the APIs do the work. */
    constructor(dao: dao.UserDao, api: UserApi, accountApi: LocationApi, storage: app.session.SessionStore, analytics: analytics.Analytics) : this(api, accountApi)

    suspend fun login(email: String, password: String): ApiResponse<UserToken> =
        safeApiCall { userApi.login(mapOf("email" to email, "password" to password)) }

    /** accounts: the registration coroutine's form: the country as its alpha-2 code, no newsletter flag (it is kept on the device). */
    suspend fun register(email: String, password: String, dateOfBirth: String?, gender: nu.veldezo.shared.data.model.Gender?, country: String?, firstName: String?, lastName: String?) =
        register(email, password, firstName ?: "", lastName ?: "", dateOfBirth, gender?.key, country?.let { countries.CountryCodeParser.findCountry(it).alpha3 }, false)

    suspend fun register(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        dateOfBirth: String?,
        gender: String?,
        country: String?,
        newsletter: Boolean,
    ): ApiResponse<UserToken> = safeApiCall {
        userApi.register(
            mapOf(
                "email" to email, "password" to password, "first_name" to firstName, "last_name" to lastName,
                "date_of_birth" to dateOfBirth, "gender" to gender, "country" to country, "newsletter" to newsletter,
            )
        )
    }

    /** Uploads [image] as the signed-in user's profile image; the answer's headers may carry a new session token. */
    suspend fun uploadImage(image: ByteArray): ApiResponse<Response<User>> =
        safeApiCall { userApi.uploadAvatar(image.toRequestBody("image/jpeg".toMediaType())) }

    suspend fun uploadLocationImage(id: Long, image: RequestBody): ApiResponse<Location> =
        safeApiCall { locationApi.uploadLocationImage(id, image) }

    suspend fun resetPassword(email: String): ApiResponse<Unit> =
        safeApiCall { userApi.requestPasswordReset(mapOf("email" to email)) }

    suspend fun changePassword(currentPassword: String, newPassword: String): ApiResponse<User> =
        safeApiCall { userApi.updateUser(mapOf("current_password" to currentPassword, "password" to newPassword)) }
}
