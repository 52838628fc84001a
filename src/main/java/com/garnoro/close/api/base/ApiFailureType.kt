package com.garnoro.close.api.base

/** Why a chat API call failed. */
enum class ApiFailureType { NETWORK, SERVER_UNREACHABLE, HTTP, PARSE, UNKNOWN }
