/*
 * An error payload: a message, a status code and per-field form errors, each with an empty
 * default.
 */
package com.fenrevo.vip.remote.model

data class APIError(var message: String = "", var statusCode: Int = 0, var errors: List<APIFormError> = emptyList())

data class APIFormError(var field: String = "", var message: String = "")
