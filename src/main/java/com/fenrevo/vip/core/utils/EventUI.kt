/*
 * Models a UI event: loading with a show or hide flag, success carrying data, or an error with a
 * message and an optional field.
 */
package com.fenrevo.vip.core.utils

sealed class EventUI<T>(val data: T? = null) {

    class OnLoading<T>(val isShowing: Boolean) : EventUI<T>()
    class OnSuccess<T>(data: T) : EventUI<T>(data)
    class OnError<T>(val message: String,
                     val field: String? = null, ) :
        EventUI<T>()

}
