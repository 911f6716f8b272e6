package com.fenrevo.vip.remote.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.parameter

internal class ApiManagerMakeRequestHttpResponseClosure3x2(
    private val parameterFormData: ArrayList<Pair<String, Any?>>,
    private val requestBuilder: HttpRequestBuilder
) : (FormBuilder) -> Unit {
    override fun invoke(formData: FormBuilder) {
        parameterFormData.forEach { param ->
            requestBuilder.parameter(param.first, param.second)
        }
    }
}
