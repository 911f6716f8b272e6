package com.fenrevo.vip.remote.api

internal class ApiManagerMakeRequestHttpResponseClosure1x1(
    private val progressCallback: suspend (progress: Long, total: Long) -> Unit
) : suspend (Long, Long) -> Unit {
    override suspend fun invoke(progress: Long, total: Long) {
        progressCallback(progress, total)
    }
}
