/*
 * Declares the remote API calls: each suspend function returns a Flow of Resource-wrapped results
 * for callers to collect.
 */
package com.fenrevo.vip.remote.api

import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.remote.model.ConfigRemote
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.Site
import com.fenrevo.vip.remote.model.home.HomePage
import kotlinx.coroutines.flow.Flow

interface ApiServices {

    suspend fun getListMovies(): Flow<Resource<List<Movie>>>
    suspend fun getConfigAds(): Flow<Resource<ConfigRemote?>>

    /**
     * Unlike getListMovies, the list and its entries may both be null here.
     */
    suspend fun getListWebSite(
        isTv: Boolean
    ): Flow<Resource<List<Site?>?>>

    suspend fun getListHomePage(

    ): Flow<Resource<List<HomePage?>?>>



}
