/*
 * Deletes the file on the IO dispatcher and returns at once, discarding any exception and the
 * delete result.
 */
package com.teldenor.kls.ui.profile

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun File.deleteInBackground() {
    GlobalScope.launch(Dispatchers.IO) {
        kotlin.runCatching {
            delete()
        }
    }

}
