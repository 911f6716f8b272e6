/*
 * Holds an ad's image, link and type, built from a JSON object where each present key replaces its
 * empty default.
 */
package com.fenrevo.vip.remote.model

import org.json.JSONObject

data class Ads(var image: String = "", var url: String = "", var type: String = "") {
    /**
     * Keys are read in order inside one try, so a failure on one key skips the later keys while
     * earlier ones stay set.
     */
    constructor (json: JSONObject): this() {
        try {
            if (json.has("image")) {
                image = json.getString("image")
            }
            if (json.has("url")) {
                url = json.getString("url")
            }
            if (json.has("type")) {
                type = json.getString("type")
            }
        } catch (e: java.lang.Exception) {
            // fields that cannot be read keep their defaults
        }
    }
}
