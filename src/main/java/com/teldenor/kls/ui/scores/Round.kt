/*
 * Pairs a round number with the text shown for it.
 */
package com.teldenor.kls.ui.scores

data class Round(val round: Int, val text: String)
