package com.fenrevo.vip.remote

import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.remote.model.Tag
import kotlinx.coroutines.flow.FlowCollector

internal class ApiMangerGetCategorySeriesClosure2x2(
    private val collector: FlowCollector<Resource<List<Tag>>>,
) : suspend (Resource.Error<*>) -> Unit {
    override suspend operator fun invoke(e: Resource.Error<*>) {
        collector.emit(Resource.Error(e.message))
    }
}
