/*
 * A selectable site: its label, tag and url, and whether it is for TV. It is built from JSON or
 * from its defaults.
 */
package com.fenrevo.vip.remote.model

import org.json.JSONObject

data class Site(
    var label: String = "",
    var tag: String = "",
    var url: String = "",
    var isTv: Boolean = false
) {
    /**
     * Absent keys leave strings empty and set isTv to false, so a partial object still yields a
     * Site.
     */
    constructor(json: JSONObject) : this() {
        label = json.optString("label")
        tag = json.optString("tag")
        url = json.optString("url")
        isTv = json.optBoolean("isTv")
    }
}
