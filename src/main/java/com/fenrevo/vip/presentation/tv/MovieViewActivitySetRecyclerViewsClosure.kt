package com.fenrevo.vip.presentation.tv

import com.fenrevo.vip.remote.model.Tag

internal object MovieViewActivitySetRecyclerViewsClosure : Function1<Tag, Unit> {
    override fun invoke(it: Tag): Unit {
        // Intentionally does nothing.
    }
}
