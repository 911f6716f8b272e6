package com.fenrevo.vip.remote.model.home

import com.fenrevo.vip.core.utils.JsonParser
import org.json.JSONObject

data class HomePage(
    var itemHome: List<ItemHome> = emptyList(),
    var tag: String=""
) {
    constructor(json: JSONObject) : this() {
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
