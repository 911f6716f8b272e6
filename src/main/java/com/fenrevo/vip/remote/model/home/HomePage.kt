/*
 * Room entity keyed by tag that stores a list of home entries and can also be built from a JSON
 * object.
 */
package com.fenrevo.vip.remote.model.home

import com.fenrevo.vip.core.utils.JsonParser
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import org.json.JSONObject

@Entity
data class HomePage(
    var itemHome: List<ItemHome> = emptyList(),
    @PrimaryKey var tag: String=""
) {
    /**
     * Keys missing from the JSON keep their defaults, and any exception is swallowed, so fields
     * set before the failure stay filled.
     */
    @Ignore constructor(json: JSONObject) : this() {
        try {
            if (json.has("itemHome")) {
                this.itemHome = JsonParser.getItemPages(json)
            }
            if (json.has("tag")) {
                this.tag = json.getString("tag")
            }
        } catch (_: Exception){}
    }

}
