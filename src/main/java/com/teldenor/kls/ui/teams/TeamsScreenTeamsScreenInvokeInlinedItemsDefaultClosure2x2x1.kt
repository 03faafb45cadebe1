package com.teldenor.kls.ui.teams

object TeamsScreenTeamsScreenInvokeInlinedItemsDefaultClosure2x2x1 : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
