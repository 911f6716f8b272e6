/*
 * Holds one app-wide constant string, TAG, for shared use.
 */
package com.fenrevo.vip.core

object Constant {
    const val TAG = "tag"
}
