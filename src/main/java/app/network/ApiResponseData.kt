package app.network

import api.dataOrNull as successData
import network.ApiResponse

/** The data of a successful answer, null otherwise. */
fun <T> ApiResponse<T>.dataOrNull(): T? = successData()
