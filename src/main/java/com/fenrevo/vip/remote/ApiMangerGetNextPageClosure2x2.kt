package com.fenrevo.vip.remote

import com.fenrevo.vip.core.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class ApiMangerGetNextPageClosure2x2(
    private val collector: FlowCollector<Resource<String>>,
) : suspend (Resource.Error<*>) -> Unit {
    override suspend operator fun invoke(e: Resource.Error<*>) {
        collector.emit(Resource.Error(e.message))
    }
}
