package com.teldenor.kls.ui.components

internal object ComposableSingletonsKlsButtonKtClosure1x1x2 : Function0<Unit> {
    override fun invoke() {
    }
}
