/*
 * Wraps a result as success with data, error with a message, or loading.
 */
package com.fenrevo.vip.core.utils

sealed class Resource<out T>(open val data: T? = null) {

    class Success<T>(override val data: T) : Resource<T>(data)
    class Error<T>(val message: String) : Resource<T>()
    class Loading<T> : Resource<T>()

}
