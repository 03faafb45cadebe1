package com.teldenor.kls.ui

internal object InfoScreenInfoScreenClosure1x1 : (Info) -> Any? {
    override fun invoke(item: Info): Any? = item.icon
}
