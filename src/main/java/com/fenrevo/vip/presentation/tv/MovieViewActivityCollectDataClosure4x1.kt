package com.fenrevo.vip.presentation.tv

internal object MovieViewActivityCollectDataClosure4x1 : Function0<Unit> {
    override fun invoke(): Unit {
        // Intentionally does nothing.
    }
}
