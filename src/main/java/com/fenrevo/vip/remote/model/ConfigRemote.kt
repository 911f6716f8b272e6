/*
 * Update info read from JSON: the player and content versions, and an update link. A JSONObject
 * can fill it, or the defaults are used.
 */
package com.fenrevo.vip.remote.model

import org.json.JSONObject

data class ConfigRemote(var versionPlayer: Int = -1, var versionMycima: Int = -1, var linkUpdate: String = "") {
    constructor(json: JSONObject) : this() {
        // When a key is absent or not a number, the version stays -1; optString gives an empty
        // link.
        versionPlayer = json.optInt("versionPlayer", -1)
        versionMycima = json.optInt("versionMycima", -1)
        linkUpdate = json.optString("linkUpdate")
    }
}
