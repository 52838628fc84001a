package app.auth

import api.dataOrNull
import countries.CountryCodeParser
import nu.veldezo.shared.data.model.Gender

internal suspend fun AuthViewModel.registerAction() {
    startLoading()

    val response = sportIdRepository.register(
        email, password, firstName, lastName, dateOfBirth.value,
        handle.get<String>("gender")?.let { Gender.valueOf(it).key },
        handle.get<String>("country")?.let { CountryCodeParser.findCountry(it).alpha3 },
        newsletter,
    )

    val userToken = response.dataOrNull()
    if (userToken != null) {
        storeToken(userToken)
        mutableRegistrationSuccess.value = true
    } else {
        mutableLoginError.value = response.error?.message
    }

    stopLoading()
}
