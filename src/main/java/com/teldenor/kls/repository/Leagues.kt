/*
 * Holds fixed league identifiers as compile-time constants.
 */
package com.teldenor.kls.repository

object Leagues {
    const val klsId = "42d29191-6c51-4bf6-a8b0-2bd6a2c1d3f2"
    const val superLeagueId = "0fa638ec-fa22-4a9b-abd7-a07cd6f9a69c"
}
