package com.fenrevo.vip.remote.api

import io.ktor.client.request.forms.FormBuilder

internal class ApiManagerMakeRequestHttpResponseClosure2x2(
    private val parameterFormData: ArrayList<Pair<String, Any?>>
) : (FormBuilder) -> Unit {
    override fun invoke(formData: FormBuilder) {
        parameterFormData.forEach { param ->
            formData.append(param.first, param.second.toString())
        }
    }
}
