/*
 * Fetches fixed remote JSON documents through ApiManager and exposes each one as a cold Flow of
 * Resource values. Each method's flow body calls makeRequest with a GET URL. On success it checks
 * for a "data" key, parses that object with JsonParser, stores some results in Preferences and
 * emits Success. On failure it emits Error with the exception message. If a response has no "data"
 * key, the success path emits nothing.
 */
package com.fenrevo.vip.remote.api

import com.fenrevo.vip.core.utils.JsonParser
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.core.utils.Resource
import com.fenrevo.vip.remote.model.ConfigRemote
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.Site
import com.fenrevo.vip.remote.model.home.HomePage
import io.ktor.http.HttpMethod
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ApiServicesImpl@Inject constructor(
    private val apiManager: ApiManager,
    val dataStore: Preferences
):ApiServices {

    /**
     * isTv is passed straight to JsonParser.getWebSites, which decides how the site list is built.
     * The parsed list is cached before it is emitted.
     */
    override suspend fun getListWebSite(isTv:Boolean): Flow<Resource<List<Site>>> = flow<Resource<List<Site>>> {

       apiManager.makeRequest(
           url = "https://content.example/app/website_v2.json",
           reqMethod = HttpMethod.Get,
           progressCallback = { _, _ -> },
           successCallback = { resReq->
               if (resReq.has("data")){
                   val list = JsonParser.getWebSites(resReq.getJSONObject("data"), isTv)
                   // The list is saved before Success is emitted, so the stored copy already
                   // exists when collectors receive the result.
                   dataStore.saveListWebSite(list)
                   emit(Resource.Success(
                       data = list
                   ))
               }
           },
           failureCallback = {
               emit(Resource.Error(
                   it.message
               ))
           }
       )
    }

    /**
     * Unlike the other three requests, the parsed movie list is emitted without being written to
     * Preferences.
     */
    override suspend fun getListMovies(): Flow<Resource<List<Movie>>> = flow {
        apiManager.makeRequest(
            url = "https://content.example/app/movies_slider.json",
            reqMethod = HttpMethod.Get,
            progressCallback = { _, _ -> },
            successCallback = { resReq->
                if (resReq.has("data")){
                    val list = JsonParser.getMovies(resReq.getJSONObject("data"))
                    emit(Resource.Success(
                        data = list
                    ))
                }
            },
            failureCallback = {
                emit(Resource.Error(
                    it.message
                ))
            }
        )
    }

    override suspend fun getListHomePage(): Flow<Resource<List<HomePage>>> = flow {
        apiManager.makeRequest(
            url = "https://content.example/app/homePage.json",
            reqMethod = HttpMethod.Get,
            progressCallback = { _, _ -> },
            successCallback = { resReq->
                if (resReq.has("data")){
                    val data = resReq.getJSONObject("data")
                    // toMutableList().toList() copies the parsed result into a new list, so the
                    // value that is stored and emitted is separate from whatever JsonParser
                    // returned.
                    val list = JsonParser.getHomePages(data).toMutableList().toList() // make data as immutable list
                    dataStore.saveListHomePage(list)
                    emit(Resource.Success(
                       data = list
                    ))
                }
            },
            failureCallback = {
                emit(Resource.Error(
                    it.message
                ))
            }
        )
    }

    override suspend fun getConfigAds(): Flow<Resource<ConfigRemote>> = flow {
        apiManager.makeRequest(
            url = "https://content.example/app/config.json",
            reqMethod = HttpMethod.Get,
            progressCallback = {_,_->},
            successCallback = { resReq->
                if (resReq.has("data")){
                    // The config lives one level deeper than the other payloads, in the "Config"
                    // object inside "data". It is wrapped as ConfigRemote, persisted, and then
                    // emitted.
                    val data = resReq.getJSONObject("data").getJSONObject("Config")
                    val config = ConfigRemote(data)
                    dataStore.saveConfigRemote(config)
                    emit(Resource.Success(
                        data = config
                    ))
                }
            },
            failureCallback = {
                emit(Resource.Error(
                    it.message
                ))
            }
        )
    }
}
