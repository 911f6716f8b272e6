package com.fenrevo.vip.remote

import com.fenrevo.vip.core.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class ApiMangerGetNextPageClosure2x1(
    private val collector: FlowCollector<Resource<String>>,
) : suspend (String) -> Unit {
    override suspend operator fun invoke(s: String) {
        collector.emit(Resource.Success(s))
    }
}
