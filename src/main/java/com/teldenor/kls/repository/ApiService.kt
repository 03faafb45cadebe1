/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and Retrofit generates the
 * implementation at runtime. Each method is a suspend function, so it must be called from a
 * coroutine. Paths are relative to the base URL the Retrofit instance was built with. Nearly every
 * call takes a caller-built header map that is added to that one request. Responses are parsed
 * into the Data, DataList and PagingData wrappers or a bare model, or they come back as
 * Response<Unit> when only the status matters.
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
import com.teldenor.kls.model.base.PagingData
import java.time.Instant
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    /**
     * One of only two calls with no header map. The leagues default means a plain call sends
     * leagues=true.
     */
    @GET("system/components")
    suspend fun getComponents(@Query("leagues") leagues: Boolean = true): Components

    /**
     * Each element of the returned list must be parsed into java.time.Instant by the configured
     * converter.
     */
    @GET("matches/dates")
    suspend fun getDates(
        @HeaderMap headers: Map<String, String>,
        @Query("league_id") leagueId: String
    ): DataList<Instant>

    /**
     * The date is passed as an unchecked String, so the caller must format it the way the server
     * expects.
     */
    @GET("matches/upcoming")
    suspend fun getUpcomingMatches(
        @HeaderMap headers: Map<String, String>,
        @Query("league_id") leagueId: String,
        @Query("date") date: String
    ): DataList<Match>

    @GET("matches/last-round")
    suspend fun getLastRound(
        @HeaderMap headers: Map<String, String>,
        @Query("league_id") leagueId: String
    ): Data<LastRoundResponse>

    /**
     * The round number goes out as a decimal string, so round 3 becomes round=3.
     */
    @GET("matches/played")
    suspend fun getPlayedMatches(
        @HeaderMap headers: Map<String, String>,
        @Query("league_id") leagueId: String,
        @Query("round") round: Int,
    ): DataList<Match>

    /**
     * Retrofit URL-encodes matchId and puts it into {id}. The league is still sent as a query
     * parameter.
     */
    @GET("matches/{id}")
    suspend fun getMatch(
        @HeaderMap headers: Map<String, String>,
        @Path("id") matchId: String,
        @Query("league_id") leagueId: String
    ): Data<Match>

    @GET("matches/table")
    suspend fun getTable(
        @HeaderMap headers: Map<String, String>,
        @Query("league_id") leagueId: String
    ): DataList<Table>

    /**
     * Both path segments are filled: {id} takes matchId and {teamId} takes teamId.
     */
    @GET("matches/{id}/statistics/{teamId}/players")
    suspend fun getMatchPlayersStatistics(
        @HeaderMap headers: Map<String, String>,
        @Path("id") matchId: String,
        @Path("teamId") teamId: String,
        @Query("league_id") leagueId: String
    ): DataList<Statistics>

    @GET("matches/{id}/statistics")
    suspend fun getMatchStatistics(
        @HeaderMap headers: Map<String, String>,
        @Path("id") matchId: String,
        @Query("league_id") leagueId: String
    ): DataList<Statistics>

    @GET("matches/{id}/lineups/{teamId}")
    suspend fun matchLineups(
        @HeaderMap headers: Map<String, String>,
        @Path("id") matchId: String,
        @Path("teamId") teamId: String,
        @Query("league_id") leagueId: String
    ): DataList<Player>

    /**
     * Page and limit default to 1 and 30. Retrofit leaves out a null category or type, so
     * getNews(headers) requests news?page=1&limit=30.
     */
    @GET("news")
    suspend fun getNews(
        @HeaderMap headers: Map<String, String>,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 30,
        @Query("category") category: String? = null,
        @Query("type") type: String? = null
    ): PagingData<News>

    /**
     * This overload is chosen by its String second argument. getNews(headers, "x") cannot match
     * the paged version, because that version's second parameter is an Int.
     */
    @GET("news/{id}")
    suspend fun getNews(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String,
    ): Data<News>

    @GET("news/favorite")
    suspend fun getFavoriteNews(
        @HeaderMap headers: Map<String, String>,
    ): DataList<News>

    @GET("news/latest")
    suspend fun getLatestNews(
        @HeaderMap headers: Map<String, String>,
        @Query("type") type: String,
    ): DataList<News>

    /**
     * Retrofit repeats a list query once per element, so listOf("a","b") becomes
     * team_ids=a&team_ids=b. A null list sends no team_ids at all.
     */
    @GET("players")
    suspend fun getPlayers(
        @HeaderMap headers: Map<String, String>,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 30,
        @Query("team_ids") teamIds: List<String>? = null,
        @Query("name") name: String? = null,
        @Query("sort") sort: String? = null,
        @Query("order") order: String? = null
    ): PagingData<Player>

    @GET("players/{id}")
    suspend fun getPlayer(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String
    ): Data<Player>

    /**
     * The league filter uses the key "league" here, while the list statistics calls use
     * "league_id". The result is a bare PlayerStatistics with no Data wrapper.
     */
    @GET("statistics/players/{id}")
    suspend fun getPlayerStatistics(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String,
        @Query("league") leagueId: String? = null
    ): PlayerStatistics

    @GET("users/favorite/players")
    suspend fun getFavoritePlayers(
        @HeaderMap headers: Map<String, String>
    ): DataList<Player>

    /**
     * Null round bounds and limit are dropped, so getPlayersStatistics(headers, "L") requests
     * statistics/players?league_id=L.
     */
    @GET("statistics/players")
    suspend fun getPlayersStatistics(
        @HeaderMap headers: Map<String, String>,
        @Query("league_id") leagueId: String,
        @Query("round_from") roundFrom: String? = null,
        @Query("round_to") roundTo: String? = null,
        @Query("limit") limit: Int? = null,
    ): DataList<Statistics>

    /**
     * This has the same query shape as the player statistics call, but it targets
     * statistics/teams.
     */
    @GET("statistics/teams")
    suspend fun getTeamsStatistics(
        @HeaderMap headers: Map<String, String>,
        @Query("league_id") leagueId: String,
        @Query("round_from") roundFrom: String? = null,
        @Query("round_to") roundTo: String? = null,
        @Query("limit") limit: Int? = null,
    ): DataList<Statistics>

    /**
     * The league filter is optional, and a null sends no league_id.
     */
    @GET("teams")
    suspend fun getTeams(
        @HeaderMap headers: Map<String, String>,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 30,
        @Query("league_id") leagueId: String? = null
    ): PagingData<Team>

    @GET("teams/{id}")
    suspend fun getTeam(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String
    ): Data<Team>

    /**
     * It returns Players directly instead of a DataList.
     */
    @GET("teams/{id}/players")
    suspend fun getTeamPlayers(
        @HeaderMap headers: Map<String, String>,
        @Path("id") teamId: String
    ): Players

    /**
     * It returns CoachingStaff directly, with no wrapper.
     */
    @GET("teams/{id}/staffs")
    suspend fun getCoachingStaff(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String
    ): CoachingStaff

    @GET("users/favorite/teams")
    suspend fun getFavoriteTeams(
        @HeaderMap headers: Map<String, String>
    ): DataList<Team>

    /**
     * The converter serializes the map into the request body. Its keys are plain strings, so a
     * misspelled key is not caught at compile time.
     */
    @POST("auth/login")
    suspend fun login(
        @HeaderMap headers: Map<String, String>,
        @Body params: Map<String, String>
    ): Data<AuthResponse>

    /**
     * The result has the same Data<AuthResponse> shape as login, so both can be handled the same
     * way.
     */
    @POST("auth/refresh")
    suspend fun refreshToken(
        @HeaderMap headers: Map<String, String>,
        @Body params: Map<String, String>
    ): Data<AuthResponse>


    /**
     * The result is Response<Unit>, so a non-2xx status does not throw. Callers must check
     * isSuccessful, because the body is discarded.
     */
    @POST("auth/registration")
    suspend fun register(
        @HeaderMap headers: Map<String, String>,
        @Body params: Map<String, String>
    ): Response<Unit>

    /**
     * This behaves like register: success is read only from the status code.
     */
    @POST("auth/password/forgot")
    suspend fun forgotPassword(
        @HeaderMap headers: Map<String, String>,
        @Body params: Map<String, String>
    ): Response<Unit>

    /**
     * The body map is passed through unchanged, and the outcome is known only from the HTTP
     * status.
     */
    @POST("auth/password/reset")
    suspend fun resetPassword(
        @HeaderMap headers: Map<String, String>,
        @Body params: Map<String, String>
    ): Response<Unit>

    /**
     * Only the status code tells the caller whether the password change was accepted.
     */
    @POST("auth/password/change")
    suspend fun changePassword(
        @HeaderMap headers: Map<String, String>,
        @Body params: Map<String, String>
    ): Response<Unit>

    /**
     * Unlike the other password and registration calls, this one returns an AuthResponse. That
     * means a non-2xx status throws instead of returning a Response.
     */
    @POST("auth/email/verification")
    suspend fun verifyEmail(
        @HeaderMap headers: Map<String, String>,
        @Body params: Map<String, String>
    ): Data<AuthResponse>

    /**
     * The MultipartBody is sent exactly as the caller built it, including its parts and boundary.
     */
    @POST("file-management/upload")
    suspend fun uploadPhoto(
        @HeaderMap headers: Map<String, String>,
        @Body params: MultipartBody
    ): Data<FileDto>

    /**
     * The body is a string map, not a file, and the call returns the updated User.
     */
    @POST("users/image")
    suspend fun updateProfileImage(
        @HeaderMap headers: Map<String, String>,
        @Body params: Map<String, String>
    ): Data<User>

    /**
     * PATCH sends only the fields in the map, and the call returns the resulting User.
     */
    @PATCH("users")
    suspend fun updateProfile(
        @HeaderMap headers: Map<String, String>,
        @Body params: Map<String, String>
    ): Data<User>

    @GET("auth/user")
    suspend fun user(
        @HeaderMap headers: Map<String, String>
    ): Data<User>

    /**
     * Success or failure comes only from the status, because the Unit body is ignored.
     */
    @DELETE("auth/user")
    suspend fun deleteAccount(
        @HeaderMap headers: Map<String, String>
    ): Response<Unit>

    @GET("stories")
    suspend fun getStories(
        @HeaderMap headers: Map<String, String>
    ): DataList<BaseStory>

    /**
     * The argument named teamId fills the {id} segment. A list of Story is returned for that one
     * id.
     */
    @GET("stories/{id}")
    suspend fun getStory(
        @HeaderMap headers: Map<String, String>,
        @Path("id") teamId: String
    ): DataList<Story>

    /**
     * This POST has no body; the path id alone identifies the story.
     */
    @POST("stories/{id}/view")
    suspend fun viewStory(
        @HeaderMap headers: Map<String, String>,
        @Path("id") teamId: String
    ): Response<Unit>

    /**
     * The follow and unfollow calls, for teams and players, all take just an id and report success
     * through the status.
     */
    @POST("teams/{id}/follow")
    suspend fun followTeam(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String
    ): Response<Unit>

    @POST("teams/{id}/unfollow")
    suspend fun unfollowTeam(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String
    ): Response<Unit>

    @POST("players/{id}/follow")
    suspend fun followPlayer(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String
    ): Response<Unit>

    @POST("players/{id}/unfollow")
    suspend fun unfollowPlayer(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String
    ): Response<Unit>

    /**
     * The default limit is 10 here, unlike the 30 used by the other paged calls. Null name, sort
     * and order are omitted.
     */
    @GET("galleries")
    suspend fun getGalleries(
        @HeaderMap headers: Map<String, String>,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 10,
        @Query("name") name: String? = null,
        @Query("sort") sort: String? = null,
        @Query("order") order: String? = null
    ): PagingData<Gallery>

    @GET("galleries/{id}")
    suspend fun getGallery(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id: String
    ): Data<Gallery>

    /**
     * It returns FileDto entries, not Gallery objects.
     */
    @GET("galleries/featured")
    suspend fun getFeaturedGalleries(
        @HeaderMap headers: Map<String, String>,
    ): DataList<FileDto>

    /**
     * The four organization calls share one shape and differ only in path, each returning a list
     * of OrganizationResponse.
     */
    @GET("organizations/managements")
    suspend fun getManagements(
        @HeaderMap headers: Map<String, String>,
    ): DataList<OrganizationResponse>

    @GET("organizations/controllers")
    suspend fun getControllers(
        @HeaderMap headers: Map<String, String>,
    ): DataList<OrganizationResponse>

    @GET("organizations/referees")
    suspend fun getReferees(
        @HeaderMap headers: Map<String, String>,
    ): DataList<OrganizationResponse>

    @GET("organizations/delegates")
    suspend fun getDelegates(
        @HeaderMap headers: Map<String, String>,
    ): DataList<OrganizationResponse>

    /**
     * Like getComponents, this takes no header map, so it sends only the headers the client adds
     * itself.
     */
    @GET("config")
    suspend fun getAppConfig(): Data<AppConfig>
}
