/*
 * Wraps each backend call of an ApiService in a NetworkResource or PagingNetworkResource built on
 * the shared Retrofit instance, and keeps the login tokens in Preferences up to date. Each
 * resource gets a block that receives the resource itself, reads request headers from it and, for
 * paged lists, the next page to load. Login, token refresh, logout, profile update and account
 * deletion also change shared state: stored tokens and the data held by the long-lived user
 * resource. Every other method only forwards its arguments, as maps, enum names or query values,
 * to the matching api call.
 */
package com.teldenor.kls.repository

import com.teldenor.kls.model.AppConfig
import com.teldenor.kls.model.AuthResponse
import com.teldenor.kls.model.BaseStory
import com.teldenor.kls.model.CoachingStaff
import com.teldenor.kls.model.Components
import com.teldenor.kls.model.FileDto
import com.teldenor.kls.model.Gallery
import com.teldenor.kls.model.LastRoundResponse
import com.teldenor.kls.model.Match
import com.teldenor.kls.model.News
import com.teldenor.kls.model.NewsCategory
import com.teldenor.kls.model.NewsType
import com.teldenor.kls.model.OrganizationResponse
import com.teldenor.kls.model.Player
import com.teldenor.kls.model.PlayerStatistics
import com.teldenor.kls.model.Players
import com.teldenor.kls.model.Statistics
import com.teldenor.kls.model.Story
import com.teldenor.kls.model.Table
import com.teldenor.kls.model.Team
import com.teldenor.kls.model.User
import com.teldenor.kls.model.base.Data
import com.teldenor.kls.model.base.DataList
import com.teldenor.kls.model.base.Order
import com.teldenor.kls.model.base.PagingData
import com.teldenor.kls.model.base.Sort
import com.teldenor.kls.repository.resource.NetworkResource
import com.teldenor.kls.repository.resource.PagingNetworkResource
import java.time.Instant
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The Retrofit instance is passed to every resource and the ApiService performs the requests, so
 * both must come from the same client setup.
 */
class Repository(private val retrofit: Retrofit, private val api: ApiService) {

    /**
     * Declared as a property, unlike the per-call resources below, so one instance lives as long
     * as this repository; updateProfile writes into it and logout clears it.
     */
    val user = NetworkResource<Data<User>>(retrofit) {
        api.user(it.headers())
    }

    /**
     * Built without resource headers, unlike most calls here.
     */
    val appConfig = NetworkResource<Data<AppConfig>>(retrofit) {
        api.getAppConfig()
    }

    /**
     * Each call builds a new resource whose block sends the credentials as a map and unwraps the
     * body's data before acting on it.
     */
    fun login(email: String, password: String) =
        NetworkResource<AuthResponse>(retrofit) { resource ->
            api.login(
                resource.headers(),
                mapOf("email" to email, "password" to password)
            ).data.also { response ->
                // Unverified users are logged out instead of having their tokens stored
                if (response.user?.isVerified != true) {
                    // The check uses != true, so both a missing user and an unverified one end
                    // here and no token is written.
                    logout(blocking = true)
                } else {
                    with(Preferences()) {
                        // Writes the two tokens as one edit: endEdit commits both, and on any
                        // exception abortEdit drops the partial write before the error is rethrown
                        // to the resource. If response.auth is null, both tokens are set to null.
                        beginEdit(true)
                        try {
                            accessToken = response.auth?.accessToken
                            refreshToken = response.auth?.refreshToken
                            endEdit()
                        } catch (e: Throwable) {
                            abortEdit()
                            throw e
                        }
                    }
                }
            }
        }

    /**
     * Requires a stored refresh token; if Preferences holds none, the !! throws a
     * NullPointerException inside the block before any request is made.
     */
    fun refreshToken() = NetworkResource<AuthResponse>(retrofit) {
        // Sends only an Accept header instead of the resource headers used elsewhere.
        api.refreshToken(
            mapOf(
                "Accept" to "application/json"
            ), mapOf(
                "refresh_token" to Preferences().refreshToken!!
            )
        ).data.also { response ->
            with(Preferences()) {
                // Same commit-or-abort edit as in login, so a failure cannot leave a new access
                // token next to an old refresh token.
                beginEdit(true)
                try {
                    accessToken = response.auth?.accessToken
                    refreshToken = response.auth?.refreshToken
                    endEdit()
                } catch (e: Throwable) {
                    abortEdit()
                    throw e
                }
            }
        }
    }

    /**
     * The blocking flag is passed on to Preferences.logout unchanged; login calls this with true.
     */
    suspend fun logout(blocking: Boolean = false) {
        with(Preferences()) {
            logout(blocking)
        }
        // The cached user is cleared after the stored session, so the profile in memory is dropped
        // along with the tokens.
        user.clearData()
    }

    /**
     * Stores tokens that were obtained outside the login and refresh flows; unlike those flows, no
     * network call is made.
     */
    suspend fun saveAccessTokens(token: String?, refresh: String?) {
        with(Preferences()) {
            login(true, token, refresh)
        }
    }

    /**
     * Returns the raw Retrofit Response, so the caller checks the HTTP status; no token is stored
     * here.
     */
    fun register(email: String, password: String, name: String, fcmToken: String) =
        NetworkResource<Response<Unit>>(retrofit) {
            api.register(
                it.headers(),
                mapOf(
                    "email" to email,
                    "password" to password,
                    "name" to name,
                    "fcm_token" to fcmToken
                )
            )
        }

    /**
     * The response holds auth data, but this method does not store it in Preferences.
     */
    fun verifyEmail(token: String) = NetworkResource<Data<AuthResponse>>(retrofit) {
        api.verifyEmail(it.headers(), mapOf("token" to token))
    }

    fun forgotPassword(email: String) = NetworkResource<Response<Unit>>(retrofit) {
        api.forgotPassword(it.headers(), mapOf("email" to email))
    }

    fun resetPassword(password: String, passwordConfirmation: String, token: String) = NetworkResource<Response<Unit>>(retrofit) {
        api.resetPassword(
            it.headers(),
            mapOf(
                "password" to password,
                "password_confirmation" to passwordConfirmation,
                "token" to token
            )
        )
    }

    /**
     * The returned profile is copied into the shared user resource, so it reflects the change
     * without a second api.user request.
     */
    fun updateProfile(email: String, name: String) = NetworkResource<Data<User>>(retrofit) {
        api.updateProfile(
            it.headers(),
            mapOf("name" to name, "email" to email)
        ).also { response ->
            user.data = response
        }
    }

    /**
     * Declared suspend, but it only builds the resource; the request and the logout happen when
     * that resource runs its block.
     */
    suspend fun deleteAccount() = NetworkResource<Response<Unit>>(retrofit) {
        val response = api.deleteAccount(it.headers())
        // Local state is cleared only for a 2xx response. After a failed deletion the session and
        // cached user stay in place.
        if (response.isSuccessful) {
            logout()
        }
        // The response is returned in both cases so the caller can inspect the status.
        return@NetworkResource response
    }

    fun uploadPhoto(params: MultipartBody) = NetworkResource<Data<FileDto>>(retrofit) {
        api.uploadPhoto(it.headers(), params)
    }

    /**
     * Takes the file_url of an already uploaded file, so uploadPhoto runs first and its FileDto
     * result supplies this value.
     */
    fun updateProfileImage(fileUrl: String) =
        NetworkResource<Data<User>>(retrofit) {
            api.updateProfileImage(it.headers(), mapOf("file_url" to fileUrl))
        }

    fun changePassword(oldPassword: String, newPassword: String, passwordConfirmation: String) =
        NetworkResource<Response<Unit>>(retrofit) {
            api.changePassword(
                it.headers(),
                mapOf(
                    "old_password" to oldPassword,
                    "password" to newPassword,
                    "password_confirmation" to passwordConfirmation
                )
            )
        }

    fun getComponents() = NetworkResource<Components>(retrofit) {
        api.getComponents()
    }

    /**
     * A null leagueId is passed through to the api as is.
     */
    fun teams(leagueId: String?) = PagingNetworkResource<PagingData<Team>>(retrofit) {
        // The page number comes from the resource, not the caller, so one PagingNetworkResource
        // tracks its own position across loads.
        api.getTeams(it.headers(), it.nextPage, leagueId = leagueId)
    }

    fun team(teamId: String) = NetworkResource<Data<Team>>(retrofit) {
        api.getTeam(it.headers(), teamId)
    }

    fun coachingStaff(teamId: String) = NetworkResource<CoachingStaff>(retrofit) {
        api.getCoachingStaff(it.headers(), teamId)
    }

    fun teamPlayers(teamId: String) = NetworkResource<Players>(retrofit) {
        api.getTeamPlayers(it.headers(), teamId)
    }

    /**
     * Both filters are optional and default to null.
     */
    fun players(teamIds: List<String>? = null, name: String? = null) = PagingNetworkResource<PagingData<Player>>(retrofit) {
        api.getPlayers(it.headers(), it.nextPage, teamIds = teamIds, name = name)
    }

    fun player(playerId: String) = NetworkResource<Data<Player>>(retrofit) {
        api.getPlayer(it.headers(), playerId)
    }

    fun playerStatistic(playerId: String, league: String) = NetworkResource<PlayerStatistics>(retrofit) {
        api.getPlayerStatistics(it.headers(), playerId, league)
    }

    fun organizationDelegates() = NetworkResource<DataList<OrganizationResponse>>(retrofit) {
        api.getDelegates(it.headers())
    }

    fun organizationReferees() = NetworkResource<DataList<OrganizationResponse>>(retrofit) {
        api.getReferees(it.headers())
    }

    fun organizationManagements() = NetworkResource<DataList<OrganizationResponse>>(retrofit) {
        api.getManagements(it.headers())
    }

    fun organizationControllers() = NetworkResource<DataList<OrganizationResponse>>(retrofit) {
        api.getControllers(it.headers())
    }

    fun table(leagueId: String) = NetworkResource<DataList<Table>>(retrofit) {
        api.getTable(it.headers(), leagueId)
    }

    /**
     * The round is sent as an Int. lastRound can supply it.
     */
    fun playedMatches(league: String, round: Int) = NetworkResource<DataList<Match>>(retrofit) {
        api.getPlayedMatches(it.headers(), league, round)
    }

    /**
     * Most match endpoints need the league id as well as the match id.
     */
    fun match(matchId: String, leagueId: String) = NetworkResource<Data<Match>>(retrofit) {
        api.getMatch(it.headers(), matchId, leagueId)
    }

    fun matchStatistics(matchId: String, leagueId: String) = NetworkResource<DataList<Statistics>>(retrofit) {
        api.getMatchStatistics(it.headers(), matchId, leagueId)
    }

    fun matchLineups(matchId: String, teamId: String, leagueId: String) = NetworkResource<DataList<Player>>(retrofit) {
        api.matchLineups(it.headers(), matchId, teamId, leagueId)
    }

    fun matchPlayerStats(matchId: String, teamId: String, leagueId: String) = NetworkResource<DataList<Statistics>>(retrofit) {
        api.getMatchPlayersStatistics(it.headers(), matchId, teamId, leagueId)
    }

    fun upcomingMatches(league: String, date: String) = NetworkResource<DataList<Match>>(retrofit) {
        api.getUpcomingMatches(it.headers(), league, date)
    }

    /**
     * The dates are parsed into Instant values by the converter, and the caller formats one into
     * the string that upcomingMatches takes.
     */
    fun dates(league: String) = NetworkResource<DataList<Instant>>(retrofit) {
        api.getDates(it.headers(), league)
    }

    fun lastRound(league: String) = NetworkResource<Data<LastRoundResponse>>(retrofit) {
        api.getLastRound(it.headers(), league)
    }

    fun teamsStatistics(leagueId: String) = NetworkResource<DataList<Statistics>>(retrofit) {
        api.getTeamsStatistics(it.headers(), leagueId)
    }

    fun playersStatistics(leagueId: String) = NetworkResource<DataList<Statistics>>(retrofit) {
        api.getPlayersStatistics(it.headers(), leagueId)
    }

    /**
     * The category is sent by its enum name, while the type is a free string, unlike latestNews,
     * which takes a NewsType and sends its name.
     */
    fun news(category: NewsCategory, type: String) =
        PagingNetworkResource<PagingData<News>>(retrofit) {
            api.getNews(
                it.headers(),
                it.nextPage,
                category = category.name,
                type = type
            )
        }

    fun latestNews(type: NewsType) =
        NetworkResource<DataList<News>>(retrofit) {
            api.getLatestNews(it.headers(), type.name)
        }

    /**
     * Uses the getNews overload that takes an id and no page.
     */
    fun singleNews(id: String) = NetworkResource<Data<News>>(retrofit) {
        api.getNews(it.headers(), id)
    }

    fun favoriteNews() = NetworkResource<DataList<News>>(retrofit) {
        api.getFavoriteNews(it.headers())
    }

    fun stories() = NetworkResource<DataList<BaseStory>>(retrofit) {
        api.getStories(it.headers())
    }

    fun story(teamId: String) = NetworkResource<DataList<Story>>(retrofit) {
        api.getStory(it.headers(), teamId)
    }

    /**
     * Takes a team id and sends no story id.
     */
    fun viewStory(teamId: String) = NetworkResource<Response<Unit>>(retrofit) {
        api.viewStory(it.headers(), teamId)
    }

    /**
     * The sort is sent through its value property and the order through its enum name, so the two
     * are encoded differently.
     */
    fun galleries(name: String? = null, sort: Sort, order: Order) = PagingNetworkResource<PagingData<Gallery>>(retrofit) {
        api.getGalleries(it.headers(), it.nextPage, name = name, sort = sort.value, order = order.name)
    }

    fun gallery(id: String) = NetworkResource<Data<Gallery>>(retrofit) {
        api.getGallery(it.headers(), id)
    }

    fun featuredGalleries() = NetworkResource<DataList<FileDto>>(retrofit) {
        api.getFeaturedGalleries(it.headers())
    }

    /**
     * The follow and unfollow calls return the raw Response. The favorite lists are separate
     * resources, so they show the change only after they load again.
     */
    fun followPlayer(id: String) = NetworkResource<Response<Unit>>(retrofit) {
        api.followPlayer(it.headers(), id)
    }

    fun unfollowPlayer(id: String) = NetworkResource<Response<Unit>>(retrofit) {
        api.unfollowPlayer(it.headers(), id)
    }

    fun followTeam(id: String) = NetworkResource<Response<Unit>>(retrofit) {
        api.followTeam(it.headers(), id)
    }

    fun unfollowTeam(id: String) = NetworkResource<Response<Unit>>(retrofit) {
        api.unfollowTeam(it.headers(), id)
    }

    /**
     * The favorite lists are single unpaged requests, unlike teams and players.
     */
    fun favoritePlayers() = NetworkResource<DataList<Player>>(retrofit) {
        api.getFavoritePlayers(it.headers())
    }

    fun favoriteTeams() = NetworkResource<DataList<Team>>(retrofit) {
        api.getFavoriteTeams(it.headers())
    }

}
