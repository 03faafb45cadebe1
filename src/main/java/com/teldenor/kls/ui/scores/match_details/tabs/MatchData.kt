/*
 * Holds one match-details row: an image URL, name, score, p1 to p4 and a position.
 */
package com.teldenor.kls.ui.scores.match_details.tabs

data class MatchData(val imageUrl: String?, val name: String?,
                     val score: String?, val p1: String?,
                     val p2: String?, val p3: String?,
                     val p4: String?, val position: Int)
