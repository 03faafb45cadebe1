/*
 * Once the YouTube player is ready, cues the video at zero seconds without starting playback, and
 * passes a null id as an empty string.
 */
package com.teldenor.kls.ui.news

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class CueVideoOnReady internal constructor(private val videoId : String?) : AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.cueVideo(videoId ?: "", 0f)
    }
}
