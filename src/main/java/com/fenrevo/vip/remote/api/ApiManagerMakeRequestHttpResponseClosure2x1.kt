package com.fenrevo.vip.remote.api

import android.util.Log

internal class ApiManagerMakeRequestHttpResponseClosure2x1(
    private val progressCallback: suspend (progress: Long, total: Long) -> Unit
) : suspend (Long, Long) -> Unit {
    override suspend fun invoke(progress: Long, total: Long) {
        Log.e("TAG", "makeRequest: $progress")
        progressCallback(progress, total)
    }
}
