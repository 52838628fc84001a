/*
 * Builds the CloserApi used to call the Close backend. It checks that the base URL and access
 * token are present, then builds an HTTP client whose interceptor adds the token to each request.
 * That client, the base URL and an ApiConverterFactory over the serializer from getConfiguredMoshi
 * then go to a builder, and the builder's result creates CloserApi.
 */
package com.garnoro.close.api

import Aa.f_2
import Ca.d_2
import Zg.A_2
import Zg.G_2
import Zg.t_2
import Zg.u_2
import Zg.z_2
import app.api.convert.ApiConverterFactory
import com.garvizo.close.channel.sdk.CloseChannelException
import dh.l_2
import eh.e_2
import za.F_2
import java.util.Date

internal object CloserApiCreator {

	private fun getConfiguredMoshi(): F_2 {

		val moshiBuilder = l_2()
		moshiBuilder.a(Date::class.java, f_2(0).e())
		moshiBuilder.c(d_2(0))

		return F_2(moshiBuilder)
	}

	fun createApi(baseUrl: String?, apiAccessToken: String?): CloserApi {

		val moshi = getConfiguredMoshi()

		// A null base URL or token stops creation with CloseChannelException before any client is
		// built.
		if (baseUrl == null) throw CloseChannelException("api_base_url property was not found. There should be a property called api_base_url and it should be filled with the url of the api of the Close SDK. Please consult Close documentation for more details.")
		if (apiAccessToken == null) throw CloseChannelException("api_access_token property was not found. There should be a property called api_access_token and it should be filled access token of the Close SDK. Please consult Close documentation for more details.")

		// Build http client for communicating with Close backend api
		val okClientBuilder = z_2()
		okClientBuilder.c.add(object : u_2 {
			override fun intercept(chain: t_2): G_2 {
				val request = (chain as e_2).e

				val requestBuilder = request.p()
				// The token comes from createApi's argument, so every request through this client
				// carries the same value under Api-Access-Token; a different token needs a new
				// api.
				requestBuilder.o("Api-Access-Token", apiAccessToken)

				return chain.b(requestBuilder.r())
			}
		})
		val okClient = A_2(okClientBuilder)

		// Build Retrofit client for communicating with Close backend api
		val retrofit = kotlin.reflect.jvm.internal.impl.load.kotlin.d_2()
		retrofit.b = okClient
		retrofit.e(baseUrl)

		// Bodies are converted with the serializer from getConfiguredMoshi, including its Date
		// registration.
		retrofit.a += ApiConverterFactory.create(moshi)

		return retrofit.f().create(CloserApi::class.java)
	}
}
