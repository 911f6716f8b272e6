/*
 * Names the deployment targets, each holding its base address in type.
 */
package com.fenrevo.vip.remote.api

enum class BaseUrl(val type: String) {
    Prod("https://content.example"),
    Dev("https://content.example")
}
