/*
 * Reads a JSON file from the app's assets and parses it as an object or an array. A missing or
 * unreadable file is logged and treated as "{}" or "[]", but malformed content still throws
 * JSONException.
 */
package com.fenrevo.vip.core.utils

import android.content.Context
import android.util.Log

import java.io.IOException

import org.json.JSONArray
import org.json.JSONObject

class JsonResponses(val context: Context) {

    fun getJSONObject(jsonPath: String): JSONObject {

        val jsonString = try {
            // use closes the reader even if readText throws.
            context.assets.open(jsonPath).bufferedReader().use {
                it.readText()
            }
        } catch (ioException: IOException) {
            Log.e("ioException",ioException.message.toString())
            "{}"
        }
        return JSONObject(jsonString)
    }

    fun getJSONArray(jsonPath: String): JSONArray {
        val jsonString = try {
            context.assets.open(jsonPath).bufferedReader().use {
                it.readText()
            }
        } catch (ioException: IOException) {
            Log.e("ioException",ioException.message.toString())
            "[]"
        }
        return JSONArray(jsonString)
    }
}
