/*
 * Keeps settings and cached lists in one private SharedPreferences file, writing objects as Gson
 * JSON and reading them back as their declared types. Config and ConfigRemote fall back to new
 * default instances when nothing is saved, while the lists return null. Writes use apply, so they
 * finish in the background.
 */
package com.fenrevo.vip.core.utils

import android.content.Context
import com.fenrevo.vip.remote.model.Config
import com.fenrevo.vip.remote.model.ConfigRemote
import com.fenrevo.vip.remote.model.Site
import com.fenrevo.vip.remote.model.home.HomePage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Preferences(context: Context) {

    private val prefs = context.getSharedPreferences("mycima", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Reified T lets TypeToken keep type arguments such as List<Site>, so Gson builds Site objects
     * instead of maps.
     */
    private inline fun <reified T> read(key: String): T? =
        prefs.getString(key, null)?.let { gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }

    private fun write(key: String, value: Any) = prefs.edit().putString(key, gson.toJson(value)).apply()

    val config: Config get() = read("config") ?: Config()
    fun saveConfig(config: Config) = write("config", config)

    val configRemote: ConfigRemote get() = read("configRemote") ?: ConfigRemote()
    fun saveConfigRemote(configRemote: ConfigRemote) = write("configRemote", configRemote)

    val listSite: List<Site>? get() = read("listSite")
    fun saveListWebSite(list: List<Site>) = write("listSite", list)

    val homePage: List<HomePage>? get() = read("homePage")
    fun saveListHomePage(list: List<HomePage>) = write("homePage", list)

    fun getBaseUrlUsingTag(tag: String): Site? = listSite?.find { it.tag == tag }

    fun getListSearch(): List<String>? = read("listSearch")
    /**
     * Saves the string unchanged, so getListSearch can read it only if it is already a JSON array
     * of strings.
     */
    fun saveSearchLinks(json: String) = prefs.edit().putString("listSearch", json).apply()

    /**
     * Nothing in this class writes these keys; a missing key reads as an empty string.
     */
    val token: String get() = prefs.getString("token", "") ?: ""
    val tokenGloabal: String get() = prefs.getString("tokenGloabal", "") ?: ""
}
