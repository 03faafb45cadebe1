package com.teldenor.kls

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The team route's teamName argument is a string.
 */
object TeamNameArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(argument: NavArgumentBuilder) {
        argument.type = NavType.StringType
    }
}
