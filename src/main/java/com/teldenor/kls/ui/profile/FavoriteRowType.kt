/*
 * Selects the image shape and padding that FavoriteRow uses.
 */
package com.teldenor.kls.ui.profile

enum class FavoriteRowType {
    Player, Team
}
