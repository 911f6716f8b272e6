/*
 * Plain data holder for a named entry and its sousUrl, built from JSON where missing keys keep
 * their empty defaults and parse errors are ignored.
 */
package com.fenrevo.vip.remote.model.home

import org.json.JSONObject

data class ItemHome(
    var name : String="",
    var sousUrl : String ="",
){
    constructor(json: JSONObject) : this() {
        try {
            if (json.has("name")){
                this.name=json.getString("name")
            }
            if (json.has("sousUrl")){
                this.sousUrl=json.getString("sousUrl")
            }
        }catch (_: Exception){}
    }
}
