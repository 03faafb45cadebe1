/*
 * Route name constants, grouped by app area, with each value a plain lowercase string.
 */
package com.teldenor.kls.ui

/**
 * Each value is a compile-time constant inlined at every use site, so changing a value means
 * recompiling the callers.
 */
object KlsScreens {

    //region authentication
    const val SPLASH = "splash_screen"
    const val LOGIN = "login"
    const val REGISTER = "register"
    const val VERIFY = "verify"
    const val FORGOT_PASSWORD = "forgot_password"
    const val RESET_PASSWORD = "reset_password"
    const val PROFILE = "profile"
    const val EDIT_PROFILE = "edit_profile"
    //endregion

    //region dashboard
    const val HOME = "home"
    const val NEWS_DETAILS = "news_details"
    const val NEWS = "news"
    const val MATCH_DETAILS = "match_details"
    const val INFO = "info"

    //endregion

    //region club
    const val PLAYERS = "players"
    /**
     * PLAYER and PLAYERS differ only by plural; the values must stay distinct or the two names
     * collide.
     */
    const val PLAYER = "player"
    const val TEAMS = "teams"
    /**
     * TEAM and TEAMS likewise differ only by plural and must keep distinct values.
     */
    const val TEAM = "team"
    const val PLAYER_STATS = "player_stats"
    const val TEAM_STATS = "team_stats"
    const val PARTNERS = "partners"
    const val STORY = "story"
    const val ORGANIZATION = "organization"
    //endregion

    //region schedule
    const val CALENDAR = "calendar"
    const val SCORES = "scores"
    const val TABLE = "table"
    const val LIVE = "live"
    //endregion

    //region media
    const val GALLERY = "gallery"
    const val ALBUMS = "albums"
    //endregion
}
