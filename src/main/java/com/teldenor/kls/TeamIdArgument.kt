package com.teldenor.kls

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The team route's teamId argument is a string.
 */
object TeamIdArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(argument: NavArgumentBuilder) {
        argument.type = NavType.StringType
    }
}
