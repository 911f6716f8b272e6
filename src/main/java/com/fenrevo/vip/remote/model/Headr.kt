package com.fenrevo.vip.remote.model

// A home row's header; `from` says where the row comes from ("fav", "recent" or the row's url)
data class Headr(var url: String = "", var name: String = "", var from: String = "", var tag: String = "")
