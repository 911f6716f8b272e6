/*
 * Sends HTTP requests through an injected Ktor client and hands the outcome to caller-supplied
 * callbacks instead of returning a value. makeRequest builds a POST, PUT, PATCH, GET or DELETE
 * request. It attaches a JSON body converted from a map by the toJsonElement extensions, a
 * multipart form, or form fields, plus a bearer token read from Preferences. The response text is
 * parsed with org.json and passed to successCallback, while parse errors and Ktor's status
 * exceptions become Resource.Error values for failureCallback. The small classes at the end are
 * function objects that makeRequest passes to Ktor for upload progress, form parts and query
 * parameters.
 */
package com.fenrevo.vip.remote.api

import android.content.Context
import android.util.Log
import com.fenrevo.vip.core.utils.JsonParser
import com.fenrevo.vip.core.utils.JsonResponses
import com.fenrevo.vip.core.utils.Preferences
import com.fenrevo.vip.core.utils.Resource
import io.ktor.client.HttpClient
import io.ktor.client.call.receive
import io.ktor.client.features.ClientRequestException
import io.ktor.client.features.RedirectResponseException
import io.ktor.client.features.ServerResponseException
import io.ktor.client.features.onUpload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import javax.inject.Inject
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Token values are read from sharedPreferences each time a request is built, so a token saved
 * between calls is used by the next call.
 */
class ApiManager @Inject constructor(
    private val client: HttpClient,
    val jsonResponses: JsonResponses,
    private val sharedPreferences: Preferences,
    val appContext:Context,
) {
    /**
     * Recursively converts a list into a kotlinx JsonArray, keeping element order. Nested maps and
     * lists become nested JSON, and enums become their toString() text. Any other element type
     * throws IllegalStateException, which makeRequest's final catch reports as a failure. For
     * example listOf(1, "a", null) becomes [1,"a",null].
     */
    fun List<*>.toJsonElement(): JsonElement {
        val list: MutableList<JsonElement> = mutableListOf()
        this.forEach {
            when (it) {
                // null is kept as an explicit JsonNull so the array keeps its length and
                // positions.
                null -> list.add(JsonNull)
                is Map<*, *> -> list.add(it.toJsonElement())
                is List<*> -> list.add(it.toJsonElement())
                is Boolean -> list.add(JsonPrimitive(it))
                is Number -> list.add(JsonPrimitive(it))
                is String -> list.add(JsonPrimitive(it))
                is Enum<*> -> list.add(JsonPrimitive(it.toString()))
                else -> throw IllegalStateException("Can't serialize unknown collection type: $it")
            }
        }
        return JsonArray(list)
    }

    /**
     * Same conversion for maps, producing a JsonObject. Every key must be a String, since the cast
     * below throws ClassCastException otherwise. For example mapOf("id" to 3, "tags" to
     * listOf("x")) becomes {"id":3,"tags":["x"]}.
     */
    private fun Map<*, *>.toJsonElement(): JsonElement {
        val map: MutableMap<String, JsonElement> = mutableMapOf()
        this.forEach { (key, value) ->
            key as String
            when (value) {
                // A null value still produces the key with JSON null rather than dropping it.
                null -> map[key] = JsonNull
                is Map<*, *> -> map[key] = value.toJsonElement()
                is List<*> -> map[key] = value.toJsonElement()
                is Boolean -> map[key] = JsonPrimitive(value)
                is Number -> map[key] = JsonPrimitive(value)
                is String -> map[key] = JsonPrimitive(value)
                is Enum<*> -> map[key] = JsonPrimitive(value.toString())
                else -> throw IllegalStateException("Can't serialize unknown type: $value")
            }
        }
        return JsonObject(map)
    }

    /**
     * Performs one request and reports only through the callbacks. progressCallback fires only for
     * uploads given as multiPartForm on POST, PUT or PATCH.
     */
    suspend fun makeRequest(
        url: String,
        reqMethod: HttpMethod,
        useBearer: Boolean = true,
        useGlobalBearer: Boolean =false,
        bodyMap: HashMap<String, Any?>? = null,
        multiPartForm: MultiPartFormDataContent? = null,
        parameterFormData: ArrayList<Pair<String, Any?>>? = null,
        progressCallback: suspend (Long, Long) -> Unit,
        successCallback: suspend (JSONObject) -> Unit,
        failureCallback: suspend (Resource.Error<*>) -> Unit){

        try {
            // The branch chosen by reqMethod yields the response; methods other than the five
            // handled here yield null and no request is sent.
            val response: HttpResponse? =
                if (reqMethod == HttpMethod.Post) {

                    client.post<HttpResponse?>{
                        url(url)
                        // When several body sources are given, each assignment to body replaces
                        // the previous one. The last non-null one wins, in this order:
                        // multiPartForm, then bodyMap, then parameterFormData.
                        if (multiPartForm != null) {
                            body = multiPartForm
                            // Progress reports (bytes sent, total) are wired only for the
                            // multipart body.
                            onUpload(ReportUploadProgress(progressCallback))
                        }
                        if (bodyMap != null) {
                            contentType(ContentType.Application.Json)
                            // The map is converted here, so an unsupported value type throws while
                            // the request is being built.
                            body = bodyMap.toJsonElement()
                            Log.e("TAG", "makeRequest: $body",)

                        }
                        if (parameterFormData != null){
                            // Each pair becomes a text part; see AppendFormData for how values are
                            // turned into strings.
                            body = MultiPartFormDataContent(formData(AppendFormData(parameterFormData)))
                        }
                        // useBearer defaults to true and is checked first, so the global token is
                        // sent only when the caller passes useBearer = false and useGlobalBearer =
                        // true. With both false, no Authorization header is added.
                        if (useBearer) {
                            headers{append(HttpHeaders.Authorization, "Bearer ${sharedPreferences.token}")}
                        }else if (useGlobalBearer){
                            headers{append(HttpHeaders.Authorization, "Bearer ${sharedPreferences.tokenGloabal}")}
                        }
                    }
                } else if (reqMethod == HttpMethod.Put) {
                    client.put<HttpResponse?>{
                        url(url)
                        if (multiPartForm != null) {
                            body = multiPartForm
                            // PUT uses PutUploadProgress, which also logs each progress value;
                            // POST and PATCH use ReportUploadProgress.
                            onUpload(PutUploadProgress(progressCallback))
                        }
                        if (bodyMap != null) {
                            contentType(ContentType.Application.Json)
                            body = bodyMap.toJsonElement()
                        }
                        if (parameterFormData != null){
                            body = MultiPartFormDataContent(formData(AppendFormData(parameterFormData)))
                        }
                        if (useBearer) {
                            headers{append(HttpHeaders.Authorization, "Bearer ${sharedPreferences.token}")}
                        }else if (useGlobalBearer){
                            headers{append(HttpHeaders.Authorization, "Bearer ${sharedPreferences.tokenGloabal}")}
                        }
                    }
                } else if (reqMethod == HttpMethod.Patch) {
                    client.patch<HttpResponse?>{
                        url(url)
                        if (multiPartForm != null) {
                            body = multiPartForm
                            onUpload(ReportUploadProgress(progressCallback))
                        }
                        if (bodyMap != null) {
                            contentType(ContentType.Application.Json)
                            body = bodyMap.toJsonElement()
                        }
                        if (parameterFormData != null){
                            body = MultiPartFormDataContent(formData(AppendFormData(parameterFormData)))
                        }
                        if (useBearer) {
                            headers{append(HttpHeaders.Authorization, "Bearer ${sharedPreferences.token}")}
                        } else         if (useGlobalBearer){
                            headers{append(HttpHeaders.Authorization, "Bearer ${sharedPreferences.tokenGloabal}")}
                        }
                    }
                } else if (reqMethod == HttpMethod.Get) {
                    client.get<HttpResponse?>{
                        url(url)
                        // GET and DELETE get no body; parameterFormData is turned into URL query
                        // parameters instead of form parts.
                        contentType(ContentType.Application.Json)
                        if (parameterFormData != null){
                            // formData here only serves to run AddQueryParameters. That block
                            // ignores the FormBuilder and writes each pair onto this request
                            // builder, and the parts list formData returns is not used.
                            formData(AddQueryParameters(parameterFormData, this))
                        }
                        if (useBearer) {
                            headers{append(HttpHeaders.Authorization, "Bearer ${sharedPreferences.token}")}
                        }else if (useGlobalBearer){
                            headers{append(HttpHeaders.Authorization, "Bearer ${sharedPreferences.tokenGloabal}")}
                        }

                    }
                } else if (reqMethod == HttpMethod.Delete) {

                    // Built the same way as GET: pairs become query parameters and the same token
                    // rule applies.
                    client.delete<HttpResponse?>{
                        url(url)
                        contentType(ContentType.Application.Json)
                        if (parameterFormData != null){
                            formData(AddQueryParameters(parameterFormData, this))
                        }
                        if (useBearer) {
                            headers{append(HttpHeaders.Authorization, "Bearer ${sharedPreferences.token}")}
                        } else         if (useGlobalBearer){
                            headers{append(HttpHeaders.Authorization, "Bearer ${sharedPreferences.tokenGloabal}")}
                        }
                    }
                } else {
                    null
                }
            // The whole body is read as text before parsing.
            val jsonString = response?.receive<String?>()
            Log.e("TAG", "makeRequest:ttt $jsonString", )

            // Parse the JSON string into a JSONObject
            try {
                // The body must be a JSON object. A top-level array makes this cast throw
                // ClassCastException, which is not a JSONException, so it reaches the outer catch
                // for Exception and still ends in failureCallback.
                val jsonObject = JSONTokener(jsonString).nextValue() as JSONObject
                // If parsing is successful, call the success callback with the JSONObject
                successCallback(jsonObject)
                Log.e("apiManager 200", jsonObject.toString())
            } catch (e: JSONException) {
                // Handle JSON parsing exception
                Log.e("apiManager", "Error parsing JSON: ${e.message}")
                failureCallback(Resource.Error<Any>(e.message.toString()))
            }
        }
        catch (e: RedirectResponseException) {
            // 3xx - responses
            Log.e("apiManager 300", e.message.toString())

        }catch (e: ClientRequestException) {

            // For 4xx statuses the error body is read as text and parsed. If it is not a JSON
            // object, a fallback object holding only "message" with the exception's text is used,
            // so JsonParser.getErrorHandler always receives an object.
            val jsonString = e.response.receive<String>()
            val jsonObject = try { JSONObject(jsonString) } catch (ex: JSONException) { JSONObject().put("message", e.message) }
            Log.e("apiManager ${e.response.status.value}", jsonObject.toString())
            // 4xx - responses
            Log.e("apiManager 400", e.response.status.value.toString())

            // 400 and the remaining 4xx statuses take the same action, passing the message from
            // JsonParser.getErrorHandler to failureCallback.
            when (e.response.status.value) {
                401 -> {
                    // unauthorized responses are not reported
                }
                400 -> {
                    failureCallback(Resource.Error<Any>(JsonParser.getErrorHandler(jsonObject).message))
                }
                else -> {
                    val apiError = JsonParser.getErrorHandler(jsonObject)
                    failureCallback(Resource.Error<Any>(apiError.message))
                }
            }
        }

        catch (e: ServerResponseException) {
            // 5xx - responses
            Log.e("apiManager 500 s", e.message.toString())
            // 5xx responses report the exception's message, not the response body.
            failureCallback(Resource.Error<Any>(e.message.toString()))
        }
        catch (e: Exception){
            // Catches everything else, including network errors and the ClassCastException or
            // IllegalStateException described above. It passes the message, which becomes the text
            // "null" when the exception has none.
            failureCallback(Resource.Error<Any>(e.message.toString()))
        }
    }

}

/**
 * Adapter passed to onUpload for POST and PATCH; it forwards (bytes sent, total) to
 * progressCallback unchanged.
 */
internal class ReportUploadProgress(
    private val progressCallback: suspend (progress: Long, total: Long) -> Unit
) : suspend (Long, Long) -> Unit {
    override suspend fun invoke(progress: Long, total: Long) {
        progressCallback(progress, total)
    }
}

/**
 * Adds every pair as a text form part in list order. Values go through toString(), so a null value
 * is sent as the text "null" and the number 5 as "5". Repeated names produce repeated parts.
 */
internal class AppendFormData(
    private val parameterFormData: ArrayList<Pair<String, Any?>>
) : (FormBuilder) -> Unit {
    override fun invoke(formData: FormBuilder) {
        parameterFormData.forEach { param ->
            formData.append(param.first, param.second.toString())
        }
    }
}

/**
 * Same forwarding as ReportUploadProgress, plus a log line for each update; used only for PUT.
 */
internal class PutUploadProgress(
    private val progressCallback: suspend (progress: Long, total: Long) -> Unit
) : suspend (Long, Long) -> Unit {
    override suspend fun invoke(progress: Long, total: Long) {
        Log.e("TAG", "makeRequest: $progress")
        progressCallback(progress, total)
    }
}

/**
 * Block for formData that ignores its FormBuilder argument and instead adds each pair as a URL
 * query parameter on the captured requestBuilder. It must therefore be given the builder of the
 * request being configured.
 */
internal class AddQueryParameters(
    private val parameterFormData: ArrayList<Pair<String, Any?>>,
    private val requestBuilder: HttpRequestBuilder
) : (FormBuilder) -> Unit {
    override fun invoke(formData: FormBuilder) {
        parameterFormData.forEach { param ->
            requestBuilder.parameter(param.first, param.second)
        }
    }
}

