/*
 * Builds the SportID dependency module: singletons for the configuration, repository, analytics,
 * logger and a date formatter, plus factories for three view models. The Retrofit instance is
 * built inside the repository's single, so its HTTP client and JSON mapping are made once, on
 * first request.
 */
package nu.veldezo.sportid.di

import analytics.Analytics
import android.app.Application
import android.content.Context
import app.analytics.FirebaseTracker
import app.api.convert.ApiConverterFactory
import app.auth.AuthViewModel
import app.network.sportid.SportIdAuthenticator
import app.network.sportid.SportIdHeaderInterceptor
import app.network.sportid.SportIdRepository
import app.network.sportid.UserApi
import app.network.sportid.LocationApi
import app.image.ImageViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import core.CoreModule
import core.RegisterViewModel
import http.HttpClient
import http.HttpClientBuilder
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import logging.Logger
import nu.veldezo.sportid.SportIdConfig
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import za.F_2

/**
 * The SportID part of the dependency container: its configuration, the identity server's API
 * (https://api.identity.example/, through the app's HTTP client with the SportID headers and
 * token refresh), the repository over it, analytics, and the screens' view models.
 */
object SportIdModule {

    fun module(context: Context): Module = module {
        single { SportIdConfig() }
        // Both APIs come from one Retrofit instance, so they share the client, its headers and its
        // token refresh.
        single { retrofit().let { SportIdRepository(it.create(UserApi::class.java), it.create(LocationApi::class.java)) } }
        single { Analytics(FirebaseTracker(FirebaseAnalytics.getInstance(context))) }
        single { Logger(context) }
        // The medium localized style takes its locale when the single is first created, so later
        // locale changes do not reach it.
        single<DateTimeFormatter> { DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM) }
        viewModel { AuthViewModel(get(), get(), get()) }
        viewModel { ImageViewModel(get()) }
        // Resolving this view model casts context to Application, which throws ClassCastException
        // if the module was given another kind of Context.
        viewModel { RegisterViewModel(get(), context as Application, get(), get()) }
    }

    private fun retrofit(): Retrofit {
        val client = HttpClientBuilder()
        client.interceptors.add(SportIdHeaderInterceptor())
        client.authenticator = SportIdAuthenticator()
        // Dates go through the RFC 3339 adapter; nullSafe turns a JSON null into a null Date, as
        // User's optional dateOfBirth needs.
        val mapper = F_2(CoreModule.moshi.newBuilder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()))
        return Retrofit.Builder()
            .baseUrl("https://api.identity.example/")
            .callFactory(HttpClient(client))
            .addConverterFactory(ApiConverterFactory.create(mapper))
            .build()
    }
}
