package com.fenrevo.vip.presentation.tv

internal object MovieViewActivitySetRecyclerViewsClosure4 : Function0<Unit> {
    override fun invoke(): Unit {
        // Intentionally does nothing.
    }
}
