/*
 * Holds settings read from a JSON object; only the nested ads object and the tag value are parsed,
 * and the other fields keep their defaults.
 */
package com.fenrevo.vip.remote.model.config

import com.fenrevo.vip.remote.model.Ads
import org.json.JSONObject

data class Config(var ads: Ads = Ads(), var ads_player: String = "", var link_search: String = "", var packege_search: String = "", var signature: String = "", var virsion_mycima: Int = -1, var virsion_player: Int = -1) {
    constructor (json: JSONObject): this() {
        try {
            if (json.has("ads")) {
                // If ads is not a JSON object, getJSONObject throws, and the tag read below is
                // skipped as well.
                ads = Ads(json.getJSONObject("ads"))
            }

            // The JSON key tag fills ads_player.
            if (json.has("tag")) {
                ads_player = json.getString("tag")
            }
        } catch (e: java.lang.Exception) {
            // fields that cannot be read keep their defaults
        }
    }
}
