package com.fenrevo.vip.remote.model

// A video link to hand to the player, with the page that it is played from
data class ServerLink(var link: String = "", var referer: String = "")
