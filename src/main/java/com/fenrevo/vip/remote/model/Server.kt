package com.fenrevo.vip.remote.model

import com.fenrevo.vip.presentation.extractor.utils.ExtractorLink

// A watch server and the video link found on it
data class Server(var id: Int = 0, var tag: Tag = Tag(), var link: ExtractorLink? = null, var isFind: Boolean = false)
