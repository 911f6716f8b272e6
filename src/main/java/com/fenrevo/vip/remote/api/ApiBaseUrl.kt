/*
 * Builds per-environment API roots by adding /api to BaseUrl; Demo stays empty.
 */
package com.fenrevo.vip.remote.api

enum class ApiBaseUrl(
    val type: String
) {
    Production(BaseUrl.Prod.type + "/api"),
    Dev(BaseUrl.Dev.type + "/api"),
    Demo("");
}
