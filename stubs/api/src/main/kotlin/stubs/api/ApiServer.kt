// The league API's local replacement: a small HTTP server on this machine, written from the app's
// calls (repository/ApiService.kt). It keeps users, tokens, favourites, viewed stories, uploads and mails in
// memory, serves the league's data from league-data.json and computes each answer from its state and the request.
package stubs.api

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.CRC32
import java.util.zip.Deflater

class ApiError(val code: Int, message: String) : Exception(message)

class Request(val method: String, val path: List<String>, val query: Map<String, List<String>>, val headers: Map<String, String>, val body: Map<String, Any?>, val raw: ByteArray)

/** A body that is not JSON: an image or an uploaded file. */
class Bytes(val type: String, val bytes: ByteArray)

@Suppress("UNCHECKED_CAST")
class ApiServer(port: Int = 0, private val accessTokenSeconds: Long = System.getProperty("kls.api.tokenSeconds")?.toLong() ?: 3600) {
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val data = json.fromJson(ApiServer::class.java.getResource("/league-data.json")!!.readText()) as Map<String, Any?>
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    private class User(val id: String, var name: String, var email: String, var password: String, var verified: Boolean = false, var imageUrl: String? = null) {
        val teams = mutableSetOf<String>()
        val players = mutableSetOf<String>()
        val viewedStories = mutableSetOf<String>()
    }

    private val uploads = ConcurrentHashMap<String, Bytes>()

    private val users = ConcurrentHashMap<String, User>()
    private val accessTokens = ConcurrentHashMap<String, Pair<String, Instant>>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    private val verificationTokens = ConcurrentHashMap<String, String>()
    private val resetTokens = ConcurrentHashMap<String, String>()

    /** The links mailed to each address, newest last: a test reads them here. */
    val mails = ConcurrentHashMap<String, MutableList<String>>()

    /** The language (x-locale) that the latest request named: a test reads it here. */
    @Volatile var lastLocale: String? = null

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://localhost:$port/"

    init {
        http.createContext("/") { exchange -> handle(exchange) }
    }

    fun start() = apply { http.start() }

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val started = System.nanoTime()
        val (code, body) = try {
            200 to route(read(exchange))
        } catch (e: ApiError) {
            e.code to mapOf("message" to e.message)
        } catch (e: Exception) {
            400 to mapOf("message" to (e.message ?: e.toString()))
        }
        val bytes = when (body) {
            Unit -> ByteArray(0)
            is Bytes -> body.bytes
            else -> json.toJson(body).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", if (body is Bytes) body.type else "application/json")
        exchange.sendResponseHeaders(if (bytes.isEmpty() && code == 200) 204 else code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
        println("api: ${exchange.requestMethod} ${exchange.requestURI} -> $code (${(System.nanoTime() - started) / 1_000_000} ms)")
    }

    private fun read(exchange: HttpExchange): Request {
        val uri = exchange.requestURI
        val query = (uri.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.map {
            val (k, v) = (it.split("=", limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }.groupBy({ it.first }, { it.second })
        val raw = exchange.requestBody.readBytes()
        val text = raw.toString(Charsets.UTF_8)
        val body = if (text.isNotBlank() && exchange.requestHeaders.getFirst("Content-Type")?.contains("json") == true)
            json.fromJson(text) as Map<String, Any?> else emptyMap()
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        headers["x-locale"]?.let { lastLocale = it }
        return Request(exchange.requestMethod, uri.path.trim('/').split("/"), query, headers, body, raw)
    }

    private fun route(r: Request): Any? {
        val p = r.path
        val get = r.method == "GET"
        val post = r.method == "POST"
        fun at(vararg parts: String) = p.size == parts.size && parts.indices.all { parts[it] == "*" || parts[it] == p[it] }
        return when {
            get && at("img", "*") -> Bytes("image/png", placeholderPng(p[1].removeSuffix(".png")))
            get && at("files", "*") -> uploads[p[1]] ?: throw ApiError(404, "No such file")
            get && at("config") -> data(config())
            get && at("system", "components") -> mapOf("leagues" to leagues)
            get && at("matches", "dates") -> data(matchesOf(r.param("league_id")).map { it.date.atZone(zone).toLocalDate().atStartOfDay(zone).toEpochSecond() }.distinct().sorted())
            get && at("matches", "upcoming") -> data(matchesOf(r.param("league_id")).filter { it.date.atZone(zone).toLocalDate() == LocalDate.parse(r.param("date")) }.map { matchJson(it) })
            get && at("matches", "last-round") -> data(mapOf("round" to lastRound(r.param("league_id"))))
            get && at("matches", "played") -> data(matchesOf(r.param("league_id")).filter { it.played && it.round == r.param("round").toInt() }.map { matchJson(it) })
            get && at("matches", "table") -> data(table(r.param("league_id")))
            get && at("matches", "*", "statistics", "*", "players") -> data(match(p[1]).let { m -> team(p[3]).players.map { statsJson(it.name, image(it.id), listOf(m.box(it.id) ?: throw ApiError(404, "Not played"))) } })
            get && at("matches", "*", "statistics") -> data(match(p[1]).let { m -> listOf(m.host, m.guest).map { t -> statsJson(team(t).name, image(t), listOf(m.teamBox(team(t)))) } })
            get && at("matches", "*", "lineups", "*") -> data(lineup(match(p[1]), team(p[3]), user(r)))
            get && at("matches", "*") -> data(matchJson(match(p[1])))
            get && at("news") -> page(r, news.filter { n -> r.query["category"]?.let { n["category"] in it } ?: true }.filter { n -> (n["type"] ?: "news") == (r.query["type"]?.first() ?: n["type"]) }.sortedByDescending { day(it) }.map { newsJson(it, false) })
            get && at("news", "favorite") -> data(favoriteNews(user(r)))
            get && at("news", "latest") -> data(news.filter { it["type"] == r.param("type") }.sortedByDescending { day(it) }.take(5).map { newsJson(it, false) })
            get && at("news", "*") -> data(newsJson(news.firstOrNull { it["id"] == p[1] } ?: throw ApiError(404, "No such news"), true))
            get && at("players") -> page(r, players(r).map { playerJson(it, user(r)) })
            get && at("players", "*") -> data(playerJson(player(p[1]), user(r)))
            get && at("statistics", "players", "*") -> playerStatistics(player(p[2]), r.param("league"))
            get && at("statistics", "players") -> data(teams.filter { it.league == r.param("league_id") }.flatMap { t -> t.players.map { pl -> pl to t } }.mapNotNull { (pl, t) -> matchesOf(t.league).mapNotNull { it.box(pl.id) }.takeIf { it.isNotEmpty() }?.let { statsJson(pl.name, image(pl.id), it) } }.sortedByDescending { it["index"]!!.toInt() })
            get && at("statistics", "teams") -> data(teams.filter { it.league == r.param("league_id") }.map { t -> statsJson(t.name, image(t.id), matchesOf(t.league).filter { it.played && (it.host == t.id || it.guest == t.id) }.map { it.teamBox(t) }) })
            get && at("users", "favorite", "players") -> auth(r).let { u -> data(u.players.map { playerJson(player(it), u) }) }
            get && at("users", "favorite", "teams") -> auth(r).let { u -> data(u.teams.map { teamJson(team(it), u) }) }
            get && at("teams") -> page(r, teams.filter { t -> r.query["league_id"]?.let { t.league in it } ?: true }.map { teamJson(it, user(r)) })
            get && at("teams", "*") -> data(teamJson(team(p[1]), user(r)))
            get && at("teams", "*", "players") -> data(team(p[1]).players.map { playerJson(it, user(r)) })
            get && at("teams", "*", "staffs") -> staff(team(p[1]))
            post && at("teams", "*", "follow") -> follow(auth(r).teams, team(p[1]).id, true)
            post && at("teams", "*", "unfollow") -> follow(auth(r).teams, team(p[1]).id, false)
            post && at("players", "*", "follow") -> follow(auth(r).players, player(p[1]).id, true)
            post && at("players", "*", "unfollow") -> follow(auth(r).players, player(p[1]).id, false)
            get && at("stories") -> user(r).let { u -> data(stories.groupBy { it["team"] as String }.map { (t, list) -> mapOf("all_viewed" to (u != null && list.all { it["id"] in u.viewedStories }), "team" to teamJson(team(t), u)) }) }
            get && at("stories", "*") -> user(r).let { u -> data(stories.filter { it["team"] == p[1] }.map { storyJson(it, u) }) }
            post && at("stories", "*", "view") -> auth(r).let { u -> u.viewedStories += (stories.firstOrNull { it["id"] == p[1] } ?: throw ApiError(404, "No such story"))["id"] as String; Unit }
            get && at("galleries") -> page(r, galleries(r).map { galleryJson(it, false) })
            get && at("galleries", "featured") -> data(galleryList.flatMap { g -> (g["featured"] as List<Number>).map { file((g["photos"] as List<String>)[it.toInt()]) } })
            get && at("galleries", "*") -> data(galleryJson(galleryList.firstOrNull { it["id"] == p[1] } ?: throw ApiError(404, "No such gallery"), true))
            get && at("organizations", "*") -> data(organization(p[1]))
            post && at("file-management", "upload") -> { auth(r); data(upload(r)) }
            post && at("users", "image") -> auth(r).let { u -> u.imageUrl = r.field("file_url"); data(userJson(u)) }
            r.method == "PATCH" && at("users") -> updateUser(auth(r), r)
            post && at("auth", "login") -> login(r)
            post && at("auth", "refresh") -> refresh(r)
            post && at("auth", "registration") -> register(r)
            post && at("auth", "email", "verification") -> verify(r)
            post && at("auth", "password", "forgot") -> forgot(r)
            post && at("auth", "password", "reset") -> reset(r)
            post && at("auth", "password", "change") -> change(r)
            get && at("auth", "user") -> data(userJson(auth(r)))
            r.method == "DELETE" && at("auth", "user") -> deleteUser(auth(r))
            else -> throw ApiError(404, "Not found: ${r.method} /${p.joinToString("/")}")
        }
    }

    private fun data(value: Any?) = mapOf("data" to value)

    private fun Request.param(name: String) = query[name]?.firstOrNull() ?: throw ApiError(400, "The $name parameter is required")

    private fun Request.field(name: String) = (body[name] as? String)?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "The $name field is required")

    // --- the league's data ---

    private val zone: ZoneId = ZoneId.systemDefault()
    private val today: LocalDate = LocalDate.now(zone)

    private class Team(val json: Map<String, Any?>, val players: List<Map<String, Any?>>) {
        val id = json["id"] as String
        val name = json["name"] as String
        val league = json["league"] as String
    }

    /** A match's start time; one of today's keeps to its state at any hour: a played one has begun, one to come has not. */
    private fun clockTime(json: Map<String, Any?>): LocalTime {
        val time = LocalTime.parse(json["time"] as String)
        if ((json["day"] as Number).toLong() != 0L) return time
        val now = LocalTime.now(zone)
        return if (json["box"] != null) minOf(time, now) else maxOf(time, if (now < LocalTime.MAX.minusMinutes(1)) now.plusMinutes(1) else LocalTime.MAX)
    }

    private inner class Match(val json: Map<String, Any?>) {
        val id = json["id"] as String
        val league = json["league"] as String
        val round = (json["round"] as Number).toInt()
        val host = json["host"] as String
        val guest = json["guest"] as String
        val date: Instant = today.plusDays((json["day"] as Number).toLong()).atTime(clockTime(json)).atZone(zone).toInstant()
        private val box = json["box"] as Map<String, List<Number>>?
        val played get() = box != null
        /** A player's line: minutes, 1P, 2P, 3P made and attempted, rebounds, ..., fouls, then points. */
        fun box(playerId: String) = box?.get(playerId)?.map { it.toInt() }?.let { it + (it[1] + 2 * it[3] + 3 * it[5]) }
        fun teamBox(t: Team) = t.players.mapNotNull { box(it["id"] as String) }.reduce { a, b -> a.zip(b) { x, y -> x + y } }
        fun result(teamId: String) = box?.let { teamBox(team(teamId))[POINTS] }
    }

    private val leagues = data["leagues"] as List<Map<String, Any?>>
    private val teams = (data["teams"] as List<Map<String, Any?>>).map { Team(it, it["players"] as List<Map<String, Any?>>) }
    private val matches = (data["matches"] as List<Map<String, Any?>>).map { Match(it) }
    private val news = data["news"] as List<Map<String, Any?>>
    private val galleryList = data["galleries"] as List<Map<String, Any?>>
    private val stories = data["stories"] as List<Map<String, Any?>>

    private fun league(id: String?) = leagues.firstOrNull { it["id"] == id }
    private fun team(id: String) = teams.firstOrNull { it.id == id } ?: throw ApiError(404, "No such team")
    private fun match(id: String) = matches.firstOrNull { it.id == id } ?: throw ApiError(404, "No such match")
    private fun player(id: String) = teams.flatMap { it.players }.firstOrNull { it["id"] == id } ?: throw ApiError(404, "No such player")
    private fun teamOf(playerId: String) = teams.first { t -> t.players.any { it["id"] == playerId } }
    private fun matchesOf(leagueId: String) = matches.filter { it.league == leagueId }.sortedBy { it.date }
    private fun day(json: Map<String, Any?>): Instant = today.plusDays((json["day"] as Number).toLong()).atStartOfDay(zone).toInstant()

    fun image(name: String) = "${baseUrl}img/$name.png"
    private fun file(name: String) = mapOf("url" to image(name), "thumbnail_url" to image(name), "mime_type" to "image/png")

    /** The app config's settings (app_versions, current_league); another release changes them here. */
    val config get() = data["config"] as MutableMap<String, Any?>

    private fun config(): Map<String, Any?> {
        return mapOf("app_versions" to config["app_versions"], "current_league" to league(config["current_league"] as String?))
    }

    /** The last round of the league that has a played match. */
    private fun lastRound(leagueId: String): Int =
        matchesOf(leagueId).filter { it.played }.maxOfOrNull { it.round } ?: throw ApiError(404, "No played round in league $leagueId")

    private fun teamJson(t: Team, u: User?) = t.json.filterKeys { it != "players" && it != "staff" && it != "league" } +
        mapOf("logo_url" to image(t.id), "image_url" to image("${t.id}-team"), "external_id" to t.id.filter(Char::isDigit), "league" to league(t.league), "is_user_favorite" to u?.let { t.id in it.teams })

    private fun playerJson(p: Map<String, Any?>, u: User?) = p.filterKeys { it != "born" } +
        mapOf("date_of_birth" to p["born"], "image_url" to image(p["id"] as String), "team" to teamJson(teamOf(p["id"] as String), u), "is_user_favorite" to u?.let { p["id"] in it.players })

    private fun matchJson(m: Match): Map<String, Any?> {
        val out = mutableMapOf<String, Any?>("id" to m.id, "round" to m.round, "date" to m.date.epochSecond, "hall" to m.json["hall"],
            "attendance" to m.json["attendance"]?.let { (it as Number).toInt().toString() })
        (m.json["referees"] as List<String>).zip(listOf("first_referee", "second_referee", "third_referee")).forEach { (n, k) -> out[k] = n }
        for ((side, id) in listOf("host" to m.host, "guest" to m.guest)) {
            val t = team(id)
            out += mapOf("${side}_id" to id, "${side}_name" to t.name, "${side}_short_name" to t.json["short_name"], "${side}_image_url" to image(id),
                "${side}_external_id" to id.filter(Char::isDigit), "${side}_result" to m.result(id))
            (m.json["${side}_quarters"] as List<Number>?)?.zip(QUARTERS)?.forEach { (q, k) -> out["${side}_$k"] = q.toInt().toString() }
        }
        return out
    }

    /** Statistics over the given box scores (one per game), as the app's Statistics. */
    private fun statsJson(name: String, imageUrl: String, games: List<List<Int>>): Map<String, String?> {
        val t = games.reduce { a, b -> a.zip(b) { x, y -> x + y } }
        fun pct(made: Int, att: Int) = if (att == 0) "0.0" else String.format(java.util.Locale.ROOT, "%.1f", 100.0 * made / att)
        val fgm = t[3] + t[5]; val fga = t[4] + t[6]
        val index = t[POINTS] + t[7] + t[8] + t[9] + t[11] + t[12] + t[15] - (fga - fgm) - (t[2] - t[1]) - t[10] - t[13] - t[14]
        return mapOf("name" to name, "image_url" to imageUrl, "external_id" to null, "index" to "$index", "total_points" to "${t[POINTS]}", "minutes" to "${t[0]}",
            "one_point_success" to "${t[1]}", "one_point_attempts" to "${t[2]}", "one_point_percentage" to pct(t[1], t[2]),
            "two_points_success" to "${t[3]}", "two_points_attempts" to "${t[4]}", "two_points_percentage" to pct(t[3], t[4]),
            "three_points_success" to "${t[5]}", "three_points_attempts" to "${t[6]}", "three_points_percentage" to pct(t[5], t[6]),
            "field_goal_success" to "$fgm", "field_goal_attempts" to "$fga", "field_goal_percentage" to pct(fgm, fga),
            "offensive_rebounds" to "${t[7]}", "defensive_rebounds" to "${t[8]}", "steals" to "${t[9]}", "turnovers" to "${t[10]}", "assists" to "${t[11]}",
            "blocks_made" to "${t[12]}", "blocks_received" to "${t[13]}", "personal_fouls_made" to "${t[14]}", "personal_fouls_received" to "${t[15]}")
    }

    private fun table(leagueId: String): List<Map<String, Any?>> {
        val played = matchesOf(leagueId).filter { it.played }
        return teams.filter { it.league == leagueId }.map { t ->
            val games = played.filter { it.host == t.id || it.guest == t.id }
            val scored = games.sumOf { it.result(t.id)!! }
            val conceded = games.sumOf { it.result(if (it.host == t.id) it.guest else it.host)!! }
            val won = games.count { g -> g.result(t.id)!! > g.result(if (g.host == t.id) g.guest else g.host)!! }
            mapOf("team_id" to t.id, "team_name" to t.name, "team_image_url" to image(t.id), "matches" to games.size, "won" to won, "lost" to games.size - won,
                "points" to 2 * won + (games.size - won), "point_scored" to scored, "points_conceded" to conceded, "point_difference" to scored - conceded)
        }.sortedWith(compareByDescending<Map<String, Any?>> { it["points"] as Int }.thenByDescending { it["point_difference"] as Int })
            .mapIndexed { i, row -> row + ("position" to "${i + 1}") }
    }

    private fun lineup(m: Match, t: Team, u: User?) = t.players.filter { m.box(it["id"] as String) != null || !m.played }
        .mapIndexed { i, p -> playerJson(p, u) + ("starter" to (i < 5)) }

    private fun playerStatistics(p: Map<String, Any?>, leagueId: String): Map<String, Any?> {
        val id = p["id"] as String
        val games = matchesOf(leagueId).filter { it.box(id) != null }
        val boxes = games.map { it.box(id)!! }
        val none = List(POINTS + 1) { 0 }
        return mapOf("id" to id, "external_id" to id.filter(Char::isDigit), "name" to p["name"], "image_url" to image(id), "team_name" to teamOf(id).name,
            "number_of_games" to "${games.size}",
            "games" to games.map { g -> matchJson(g) + statsJson(p["name"] as String, image(id), listOf(g.box(id)!!)).filterKeys { it != "name" && it != "image_url" } },
            "total" to statsJson(p["name"] as String, image(id), boxes.ifEmpty { listOf(none) }),
            "average" to statsJson(p["name"] as String, image(id), listOf(boxes.ifEmpty { listOf(none) }.reduce { a, b -> a.zip(b) { x, y -> x + y } }.map { it / maxOf(1, boxes.size) })))
    }

    private fun staff(t: Team): Map<String, Any?> {
        val staff = (t.json["staff"] as List<Map<String, Any?>>).map { it + ("image_url" to image(it["id"] as String)) }
        val coaches = staff.filter { it["role"] == "coach" }
        return mapOf("data" to staff, "coach" to coaches.firstOrNull(), "assistants" to coaches.drop(1), "masseurs" to emptyList<Any>(),
            "physiotherapists" to emptyList<Any>(), "companions" to staff.filter { it["role"] == "companion" },
            "others" to staff.filter { it["role"] != "coach" && it["role"] != "companion" })
    }

    private fun follow(set: MutableSet<String>, id: String, on: Boolean): Unit { if (on) set += id else set -= id }

    private fun newsJson(n: Map<String, Any?>, withElements: Boolean): Map<String, Any?> {
        val out = mutableMapOf<String, Any?>("id" to n["id"], "title" to n["title"], "image_url" to image(n["image"] as String),
            "share_url" to "https://news.example/${n["id"]}", "video_url" to n["video"], "created_at" to day(n).epochSecond,
            "type" to n["type"], "category" to n["category"])
        if (withElements) out["elements"] = (n["elements"] as List<Map<String, Any?>>).mapIndexed { i, e ->
            mapOf("id" to "${n["id"]}-${i + 1}", "sequence_number" to i + 1, "type" to e["type"], "content" to e["content"], "image_url" to (e["image"] as String?)?.let(::image))
        }
        return out
    }

    /** For a signed-in user: the news that name a team they follow. */
    private fun favoriteNews(u: User?): List<Map<String, Any?>> {
        val names = u?.teams?.map { team(it).name } ?: return emptyList()
        return news.filter { n -> names.any { (n["title"] as String).contains(it) } }.sortedByDescending { day(it) }.map { newsJson(it, false) }
    }

    private fun players(r: Request): List<Map<String, Any?>> {
        val teamIds = r.query["team_ids"]?.toSet()
        val name = r.query["name"]?.firstOrNull()?.trim().orEmpty()
        return teams.filter { teamIds == null || it.id in teamIds }.flatMap { it.players }
            .filter { (it["name"] as String).contains(name, ignoreCase = true) }.sortedBy { it["name"] as String }
    }

    private fun storyJson(s: Map<String, Any?>, u: User?) =
        mapOf("id" to s["id"], "is_viewed" to (u != null && s["id"] in u.viewedStories), "photo" to file(s["photo"] as String), "team" to teamJson(team(s["team"] as String), u))

    private fun galleries(r: Request): List<Map<String, Any?>> {
        val name = r.query["name"]?.firstOrNull()?.trim().orEmpty()
        val found = galleryList.filter { (it["name"] as String).contains(name, ignoreCase = true) }
        val sorted = if (r.query["sort"]?.firstOrNull() == "createdAt") found.sortedBy { day(it) } else found.sortedBy { (it["name"] as String).lowercase() }
        return if (r.query["order"]?.firstOrNull() == "DESC") sorted.reversed() else sorted
    }

    private fun galleryJson(g: Map<String, Any?>, withPhotos: Boolean): Map<String, Any?> {
        val photos = g["photos"] as List<String>
        return mapOf("id" to g["id"], "name" to "${g["name"]} (${photos.size} photos)", "cover_image_url" to image(photos.first()),
            "photos" to if (withPhotos) photos.map(::file) else null)
    }

    private fun organization(group: String) = ((data["organization"] as Map<String, Any?>)[group] as List<Map<String, Any?>>? ?: throw ApiError(404, "No such group"))
        .map { mapOf("name" to it["name"], "role" to it["role"], "image_url" to image(it["image"] as String)) }

    /** One page of [all]: `page` (from 1) and `limit` from the request. */
    private fun page(r: Request, all: List<Any?>): Map<String, Any?> {
        val page = r.query["page"]?.firstOrNull()?.toInt() ?: 1
        val limit = r.query["limit"]?.firstOrNull()?.toInt() ?: 30
        val pages = maxOf(1, (all.size + limit - 1) / limit)
        return mapOf("data" to all.drop((page - 1) * limit).take(limit),
            "pagination" to mapOf("has_more" to (page < pages), "limit" to limit, "page" to page, "total_pages" to pages, "total_records" to all.size))
    }

    /** Keeps the multipart part named file and returns where it is served. */
    private fun upload(r: Request): Map<String, Any?> {
        val boundary = "--" + (r.headers["content-type"]?.substringAfter("boundary=", "") ?: "").trim('"')
        val text = String(r.raw, Charsets.ISO_8859_1)
        val part = text.split(boundary).firstOrNull { it.contains("name=\"file\"") } ?: throw ApiError(400, "The file field is required")
        val head = part.substringBefore("\r\n\r\n")
        val type = Regex("(?i)content-type: *([^\r\n]+)").find(head)?.groupValues?.get(1)?.trim() ?: "application/octet-stream"
        val bytes = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        val name = UUID.randomUUID().toString() + "." + type.substringAfter("/")
        uploads[name] = Bytes(type, bytes)
        return mapOf("url" to "${baseUrl}files/$name", "thumbnail_url" to null, "mime_type" to type)
    }

    // --- accounts ---

    private fun userJson(u: User) = mapOf("id" to u.id, "name" to u.name, "email" to u.email, "fcm_token" to null, "profile_image_url" to u.imageUrl, "is_verified" to u.verified)

    private fun tokens(u: User): Map<String, Any?> {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        val expires = Instant.now().plusSeconds(accessTokenSeconds)
        accessTokens[access] = u.id to expires
        refreshTokens[refresh] = u.id
        return mapOf("access_token" to access, "refresh_token" to refresh, "expires_at" to expires.epochSecond)
    }

    private fun auth(r: Request): User {
        val token = r.headers["authorization"]?.removePrefix("Bearer ") ?: throw ApiError(401, "Unauthenticated")
        val (userId, expires) = accessTokens[token] ?: throw ApiError(401, "Unauthenticated")
        if (Instant.now().isAfter(expires)) throw ApiError(401, "Token expired")
        return users[userId] ?: throw ApiError(401, "Unauthenticated")
    }

    /** The signed-in user, or null when the request carries no token. */
    private fun user(r: Request): User? = if (r.headers["authorization"] == null) null else auth(r)

    private fun updateUser(u: User, r: Request): Any? {
        val email = r.field("email")
        if (byEmail(email)?.let { it !== u } == true) throw ApiError(400, "The email has already been taken")
        u.name = r.field("name")
        u.email = email
        return data(userJson(u))
    }

    private fun byEmail(email: String) = users.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

    private fun mail(email: String, link: String) {
        mails.getOrPut(email.lowercase()) { mutableListOf() }.add(link)
        println("api: mail to $email: $link")
    }

    private fun checkPassword(password: String, confirmation: String?) {
        if (confirmation != null && password != confirmation) throw ApiError(400, "The passwords do not match")
        if (!Regex("^(?=.*[a-z])(?=.*[A-Z]).{6,}$").matches(password)) throw ApiError(400, "The password must have at least 6 characters, with a lower- and an upper-case letter")
    }

    private fun login(r: Request): Any? {
        val user = byEmail(r.field("email"))?.takeIf { it.password == r.field("password") }
            ?: throw ApiError(400, "Invalid email or password")
        return data(mapOf("user" to userJson(user), "auth" to if (user.verified) tokens(user) else null))
    }

    private fun refresh(r: Request): Any? {
        val userId = refreshTokens.remove(r.field("refresh_token")) ?: throw ApiError(400, "Invalid refresh token")
        val user = users[userId] ?: throw ApiError(400, "Invalid refresh token")
        return data(mapOf("user" to userJson(user), "auth" to tokens(user)))
    }

    private fun register(r: Request): Any {
        val email = r.field("email")
        if (byEmail(email) != null) throw ApiError(400, "The email has already been taken")
        val password = r.field("password")
        checkPassword(password, null)
        val user = User(UUID.randomUUID().toString(), r.field("name"), email, password)
        users[user.id] = user
        val token = UUID.randomUUID().toString()
        verificationTokens[token] = user.id
        mail(email, "https://mobile.example/email-verification?token=$token")
        return Unit
    }

    private fun verify(r: Request): Any? {
        val user = verificationTokens.remove(r.field("token"))?.let { users[it] } ?: throw ApiError(400, "The verification link is invalid or used")
        user.verified = true
        return data(mapOf("user" to userJson(user), "auth" to tokens(user)))
    }

    private fun forgot(r: Request): Any {
        val user = byEmail(r.field("email")) ?: throw ApiError(400, "No account uses that email")
        val token = UUID.randomUUID().toString()
        resetTokens[token] = user.id
        mail(user.email, "https://sports-portal.example/password-reset?token=$token")
        return Unit
    }

    private fun reset(r: Request): Any {
        val password = r.field("password")
        checkPassword(password, r.field("password_confirmation"))
        val user = resetTokens.remove(r.field("token"))?.let { users[it] } ?: throw ApiError(400, "The reset link is invalid or used")
        user.password = password
        return Unit
    }

    private fun change(r: Request): Any {
        val user = auth(r)
        if (user.password != r.field("old_password")) throw ApiError(400, "The old password is wrong")
        val password = r.field("password")
        checkPassword(password, r.field("password_confirmation"))
        user.password = password
        return Unit
    }

    private fun deleteUser(user: User): Any {
        users.remove(user.id)
        accessTokens.values.removeIf { it.first == user.id }
        refreshTokens.values.removeIf { it == user.id }
        return Unit
    }
}

private val Map<String, Any?>.id get() = this["id"] as String
private val Map<String, Any?>.name get() = this["name"] as String

private const val POINTS = 16
private val QUARTERS = listOf("first_quarter", "second_quarter", "third_quarter", "fourth_quarter")

/** A placeholder image: a solid disc whose colour follows the name. */
fun placeholderPng(name: String): ByteArray {
    val size = 64
    val rgb = (name.hashCode() and 0xFFFFFF) or 0x404040
    val raw = java.io.ByteArrayOutputStream()
    for (y in 0 until size) {
        raw.write(0)
        for (x in 0 until size) {
            val inside = (x - size / 2 + .5) * (x - size / 2 + .5) + (y - size / 2 + .5) * (y - size / 2 + .5) <= size * size / 4.0
            raw.write(rgb shr 16 and 255); raw.write(rgb shr 8 and 255); raw.write(rgb and 255); raw.write(if (inside) 255 else 0)
        }
    }
    fun chunk(out: java.io.ByteArrayOutputStream, type: String, body: ByteArray) {
        val d = java.io.DataOutputStream(out)
        d.writeInt(body.size); d.write(type.toByteArray()); d.write(body)
        d.writeInt(CRC32().apply { update(type.toByteArray()); update(body) }.value.toInt())
    }
    val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
    val compressed = java.io.ByteArrayOutputStream().apply { val buf = ByteArray(8192); while (!deflater.finished()) write(buf, 0, deflater.deflate(buf)) }.toByteArray()
    val out = java.io.ByteArrayOutputStream()
    out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
    chunk(out, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(6).put(0).put(0).put(0).array())
    chunk(out, "IDAT", compressed)
    chunk(out, "IEND", ByteArray(0))
    return out.toByteArray()
}

/** Starts the server alone: port from the setting kls.api.port (8080 by default). */
fun main() {
    val server = ApiServer(System.getProperty("kls.api.port")?.toInt() ?: 8080).start()
    println("api: listening on ${server.baseUrl}")
}
