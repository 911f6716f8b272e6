/*
 * Plain holder for a tag's name, link and image, defaulting empty.
 */
package com.fenrevo.vip.remote.model

data class Tag(var name: String = "",var link: String = "", var image: String = "")
