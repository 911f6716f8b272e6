/*
 * Builds a Match from defaults or from a JSON object, copying only the keys present and leaving
 * the others at their defaults. The id is drawn at random on every construction, so two Matches
 * built from the same JSON differ in id and are not equal.
 */
package com.fenrevo.vip.remote.model

import android.util.Log
import org.json.JSONObject
import kotlin.random.Random

data class Match(
    var id: Int = Random.nextInt(0, 1000000),
    var name: String = "",
    var url: String = "",
    var tag: String = "",
    var webSite: String = "",
    var page : String ="",
    var image: String = "https://encrypted-tbn3.gstatic.com/images?q=tbn:ANd9GcQFcwBIqlUwsYNrbl9nEphVGZD28sS-DvzKkMXw_T7wpzW4tifK",
    var Espo: String = ""
) {
    /**
     * If getString throws, the error is only logged, and the fields copied before it stay set, so
     * a partly filled Match is returned; page and Espo are never read from JSON.
     */
    constructor(json: JSONObject) : this() {
        try {
            if (json.has("name")) {
                this.name = json.getString("name")
            }
            // the JSON "tag" key goes to webSite, "tags" goes to tag
            if (json.has("tag")) {
                this.webSite = json.getString("tag")
            }
            if (json.has("url")) {
                this.url = json.getString("url")
            }
            if (json.has("image")) {
                this.image = json.getString("image")
            }
            if (json.has("tags")) {
                this.tag = json.getString("tags")
            }

        } catch (e: Exception) {
            Log.e("TAG", ": ${e.message}")
        }

    }

}
