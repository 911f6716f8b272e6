/*
 * Callback that receives the Tag the user clicked on.
 */
package com.fenrevo.vip.core.interfac

import com.fenrevo.vip.remote.model.Tag

interface ListenerSelectedQualiter {
    fun onClickQualiter(tag:Tag)
}
