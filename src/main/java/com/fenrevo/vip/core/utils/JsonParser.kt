/*
 * Converts JSONObject payloads into app models: an APIError for failed calls, and lists of sites,
 * ads, home items, home pages and movies. Each list reader looks up one array key and builds a
 * model from every element through that model's JSONObject constructor. It returns an empty list
 * when the key is absent. A key present with the wrong type makes org.json throw a JSONException
 * instead of being skipped.
 */
package com.fenrevo.vip.core.utils

import com.fenrevo.vip.remote.model.APIError
import com.fenrevo.vip.remote.model.APIFormError
import com.fenrevo.vip.remote.model.Ads
import com.fenrevo.vip.remote.model.Movie
import com.fenrevo.vip.remote.model.Site
import com.fenrevo.vip.remote.model.home.HomePage
import com.fenrevo.vip.remote.model.home.ItemHome

import org.json.JSONObject

object JsonParser {

    /**
     * A missing message keeps APIError's default, and a missing code becomes 400. The "errors" key
     * is read as a single object, not an array, so the list holds at most one APIFormError and is
     * empty when the key is absent.
     */
    fun getErrorHandler(json: JSONObject): APIError {
        val errorData = APIError()
        if (json.has("message")) {
            val message = json.getString("message")
            errorData.message = message
        }
        if (json.has("code")) {
            errorData.statusCode = json.getInt("code")
        } else {
            errorData.statusCode = 400
        }
        val apiFormErrors = ArrayList<APIFormError>()
        if (json.has("errors")) {
            val errorsFildes = json.getJSONObject("errors")
            apiFormErrors.add(getError(errorsFildes))
        }
        errorData.errors = apiFormErrors
        return errorData
    }

    /**
     * Copies field and message from one error object, leaving either at its default when its key
     * is missing.
     */
    private fun getError(json: JSONObject): APIFormError {
        val apiFormError = APIFormError()
        if (json.has("field")) {
            apiFormError.field = json.getString("field")
        }
        if (json.has("message")) {
            apiFormError.message = json.getString("message")
        }
        return apiFormError

    }

    // The TV keeps the sites made for it; the phone lists them all
    fun getWebSites(json: JSONObject, isTv: Boolean): List<Site> {

        // With isTv true, only sites flagged isTv are kept; with false, every parsed site is kept,
        // in array order.
        val listSite = mutableListOf<Site>()
        if (json.has("sites")) {
            val jsonArray= json.getJSONArray("sites")
            for (i in 0 until jsonArray.length()) {
                val obj=jsonArray.getJSONObject(i)
                val site = Site(obj)
                if (!isTv || site.isTv) listSite.add(site)
            }
        }
        return listSite
    }
    fun getListAds(json: JSONObject): List<Ads> {

        // Every array element must be a JSON object, since getJSONObject throws on anything else
        // and aborts the whole list.
        val ads = mutableListOf<Ads>()
        if (json.has("ads")) {
            val jsonArray= json.getJSONArray("ads")
            for (i in 0 until jsonArray.length()) {
                val obj=jsonArray.getJSONObject(i)
                ads.add(Ads(obj))
            }
        }
        return ads
    }

    fun getItemPages(json: JSONObject): List<ItemHome> {
        val listOfItem=mutableListOf<ItemHome>()
        if (json.has("itemHome")) {

            val jsonArray= json.getJSONArray("itemHome")
            for (i in 0 until jsonArray.length()) {
                val obj=jsonArray.getJSONObject(i)
                listOfItem.add(ItemHome(obj))
            }
        }
        return listOfItem
    }

    fun getHomePages(json: JSONObject): List<HomePage> {
        val listOfHomePage=mutableListOf<HomePage>()
        if (json.has("homePage")) {

            val jsonArray= json.getJSONArray("homePage")
            for (i in 0 until jsonArray.length()) {
                val obj=jsonArray.getJSONObject(i)
                listOfHomePage.add(HomePage(obj))
            }
        }
        return listOfHomePage
    }

    fun getMovies(json: JSONObject): List<Movie> {
        val movies=mutableListOf<Movie>()
        if (json.has("movies")) {

            val jsonArray= json.getJSONArray("movies")
            for (i in 0 until jsonArray.length()) {
                val obj=jsonArray.getJSONObject(i)
                movies.add(Movie(obj))
            }
        }
        return movies
    }

}
