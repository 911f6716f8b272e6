package com.fenrevo.vip.remote

import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.remote.model.Tag
import kotlinx.coroutines.flow.FlowCollector

internal class ApiMangerGetListLinkWatchClosure2x1(
    private val collector: FlowCollector<Resource<List<Tag>>>,
) : suspend (List<Tag>) -> Unit {
    override suspend operator fun invoke(list: List<Tag>) {
        collector.emit(Resource.Success(list))
    }
}
