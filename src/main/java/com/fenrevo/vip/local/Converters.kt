/*
 * Turns app model objects and lists into JSON strings with one shared Gson instance and parses
 * them back, plus a Date to epoch-millisecond pair. Room only uses the methods marked
 * @TypeConverter, since the database registers this object; the rest are ordinary helpers called
 * directly. Every parse method returns null for a null or empty string, while serializing a null
 * model yields the text "null".
 */
package com.fenrevo.vip.local

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenrevo.vip.remote.model.Ads
import com.fenrevo.vip.remote.model.ConfigRemote
import com.fenrevo.vip.remote.model.Headr
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.ServerLink
import com.fenrevo.vip.remote.model.Site
import com.fenrevo.vip.remote.model.home.ItemHome

import java.sql.Date

object Converters {
    private val gson = Gson()

    fun fromMovieToString(model: Movie?): String? {
        return gson.toJson(model)
    }

    fun fromStringToMovie(json: String?): Movie? {
        if (json == null || json.isEmpty()) return null
        // The anonymous TypeToken captures the target type; for a plain class like Movie it
        // matches Movie::class.java.
        val type = object : TypeToken<Movie>() {}.type
        // Malformed JSON makes Gson throw an exception rather than return null.
        return gson.fromJson(json, type)
    }

    fun fromSiteToString(model: Site?): String? {
        return gson.toJson(model)
    }

    fun fromStringToSite(json: String?): Site? {
        if (json == null || json.isEmpty()) return null
        val type = object : TypeToken<Site>() {}.type
        return gson.fromJson(json, type)
    }

    fun fromServerLinkToString(model: ServerLink?): String? {
        return gson.toJson(model)
    }

    fun fromStringToServerLink(json: String?): ServerLink? {
        if (json == null || json.isEmpty()) return null
        val type = object : TypeToken<ServerLink>() {}.type
        return gson.fromJson(json, type)
    }

    fun fromAdsToString(model: Ads?): String? {
        return gson.toJson(model)
    }

    fun fromStringToAds(json: String?): Ads? {
        if (json == null || json.isEmpty()) return null
        val type = object : TypeToken<Ads>() {}.type
        return gson.fromJson(json, type)
    }

    fun fromConfigRemoteToString(model: ConfigRemote?): String? {
        return gson.toJson(model)
    }

    fun fromStringToConfigRemote(json: String?): ConfigRemote? {
        if (json == null || json.isEmpty()) return null
        val type = object : TypeToken<ConfigRemote>() {}.type
        return gson.fromJson(json, type)
    }

    fun fromHeaderToString(model: Headr?): String? {
        return gson.toJson(model)
    }

    fun fromStringToHeader(json: String?): Headr? {
        if (json == null || json.isEmpty()) return null
        val type = object : TypeToken<Headr>() {}.type
        return gson.fromJson(json, type)
    }

    fun fromListMoviesToString(models: List<Movie>?): String? {
        return gson.toJson(models)
    }

    fun fromStringToListMovies(json: String?): List<Movie>? {
        if (json == null || json.isEmpty()) return null
        // The list variants need the token to keep the element type; without it Gson would build a
        // list of generic maps instead of Movie objects.
        val type = object : TypeToken<List<Movie>>() {}.type
        return gson.fromJson(json, type)
    }
    @TypeConverter
    fun fromListItemHomeToString(models: List<ItemHome>?): String? {
        return gson.toJson(models)
    }

    @TypeConverter
    fun fromStringToListItemHome(json: String?): List<ItemHome>? {
        if (json == null || json.isEmpty()) return null
        val type = object : TypeToken<List<ItemHome>>() {}.type
        return gson.fromJson(json, type)
    }

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        // The Long is read as milliseconds since the epoch, so 86400000 becomes a Date one day
        // after it; null stays null.
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        // Inverse of fromTimestamp, so a stored value round-trips to the same millisecond count.
        return date?.time
    }
}
