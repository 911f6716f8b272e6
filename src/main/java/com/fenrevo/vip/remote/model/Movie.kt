/*
 * Defines the Room row for the movies table, plus a JSON constructor that copies only the keys
 * present onto the defaults. Because that constructor is marked @Ignore, Room builds rows through
 * the primary constructor.
 */
package com.fenrevo.vip.remote.model

import android.util.Log
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import org.json.JSONObject

@Entity(tableName = "movies")
data class Movie(
    @PrimaryKey var id: Int = 0,
    var name: String = "",
    var url: String = "",
    var tag: String = "",
    var webSite: String = "",
    var page : String ="",
    var image: String = "",
    var Espo: String = "",
    var isFav: Boolean = false
) {
    /**
     * No key sets id or isFav, so each Movie built here has id 0 and isFav false. The url is read
     * from "Url", not from "url" as in Match.
     */
    @Ignore constructor(json: JSONObject) : this() {
        try {
            if (json.has("name")) {
                this.name = json.getString("name")
            }
            // the JSON "tag" key goes to webSite, "tags" goes to tag
            if (json.has("tag")) {
                this.webSite = json.getString("tag")
            }
            if (json.has("Url")) {
                this.url = json.getString("Url")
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
