package com.fenrevo.vip.core.utils

/**
 * Enum class for different types of tags.
 *
 * @property value The string value representing the tag type.
 */
enum class EnumTags(val value: String) {
    /**
     * Represents an update tag.
     */
    UPDATE("update"),

    /**
     * Represents a CPA (Cost Per Action) offer tag.
     */
    CPA_OFFER("cpa"),

    /**
     * Represents a movie tag.
     */
    MOVIE("movie")
}
