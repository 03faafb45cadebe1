package com.teldenor.kls.ui.components

internal object ComposableSingletonsKlsButtonKtClosure1x1x3 : Function0<Unit> {
    override fun invoke() {
    }
}
