package com.fenrevo.vip.local.reposter

import com.fenrevo.vip.core.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

// Emits the failure as an error resource.
internal class MovieRepInsertMoviesRecentClosure3 :
    suspend (FlowCollector<Resource<Boolean>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<Boolean>>, e: Throwable) {
        collector.emit(Resource.Error(e.message ?: "error"))
    }
}
