/*
 * Wraps downloadFile as a function value that takes the file to download.
 */
package com.teldenor.kls.ui.gallery

import com.teldenor.kls.downloadFile
import com.teldenor.kls.model.FileDto

private val DownloadAction: (FileDto) -> Unit = {
    downloadFile(it)
}
