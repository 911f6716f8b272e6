package com.fenrevo.vip.remote.api

internal class ApiManagerMakeRequestHttpResponseClosure3x1(
    private val progressCallback: suspend (progress: Long, total: Long) -> Unit
) : suspend (Long, Long) -> Unit {
    override suspend fun invoke(progress: Long, total: Long) {
        progressCallback(progress, total)
    }
}
