/*
 * The saved choice: an id, -1 until set, and the chosen Site.
 */
package com.fenrevo.vip.remote.model

data class Config(var id: Int = -1, var site: Site = Site())
