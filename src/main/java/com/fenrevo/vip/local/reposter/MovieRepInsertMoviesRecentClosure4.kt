package com.fenrevo.vip.local.reposter

import com.fenrevo.vip.core.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

// Does nothing when invoked.
internal class MovieRepInsertMoviesRecentClosure4 :
    suspend (FlowCollector<Resource<Boolean>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<Boolean>>) {
    }
}
