package com.teldenor.kls.ui

internal object InfoScreenInfoScreenClosure1x2 : (Info) -> Any? {
    override fun invoke(it: Info): Any = "info_item"
}
