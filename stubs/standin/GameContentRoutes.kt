// Stand-in for the content service's game schemes (part of the content delivery API the app's Vault
// store syncs from, which can't be had here): the schemes stored on this server, delivered by the
// content sync (OnboardingRoutes serves it; the entries are made here) as "game" entries, each with a
// "multiplatformMedia" entry and an asset per animation or image. A scheme is stored with
// PUT /content/games/{identifier}.
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

private val gameSchemesByServer = WeakHashMap<StandInServer, ConcurrentHashMap<String, JsonObject>>()

/**
 * The game schemes this server holds: identifier -> the scheme's text fields (GAME_TEXT_FIELDS) and, for
 * each media field (GAME_MEDIA_FIELDS), "<field>Url", the address of its animation or image.
 */
internal val StandInServer.gameSchemes: ConcurrentHashMap<String, JsonObject>
    get() = synchronized(gameSchemesByServer) { gameSchemesByServer.getOrPut(this) { ConcurrentHashMap() } }

/** The scheme's text fields, as the content type "game" declares them (tests build schemes from it). */
val GAME_TEXT_FIELDS = listOf(
    "winAnimationCompletionThreshold", "loseAnimationCompletionThreshold", "backgroundColor",
    "primaryButtonsFontColor", "primaryButtonsBackgroundColor", "gameFontColor", "playAgainButtonTitle",
    "playLaterButtonTitle", "playNowButtonTitle", "winTitleHighValuePoints", "winTitleLowValuePoints",
    "winTitleHighValueNonPoints", "winTitleLowValueNonPoints", "winTitleDigitalVoucherPrize", "loseTitle",
    "loseDescription", "winDescriptionHighValuePoints", "winDescriptionLowValuePoints",
    "winDescriptionHighValueNonPoints", "winDescriptionLowValueNonPoints", "winDescriptionDigitalVoucherPrize",
    "confirmationButtonTitle", "sharingText", "instructionsTitle", "instructionsDescription", "expiredTitle",
    "expiredDescription", "loadingTitle", "playLaterPopUpTitle", "notificationTitle", "notificationDescription",
    "reminderNotificationTitle", "reminderNotificationDescription", "dashboardCardTitle",
)

/** The scheme's media fields (links to multiplatformMedia entries); the animations are Lottie JSON files. */
private val GAME_MEDIA_FIELDS = listOf(
    "winAnimation", "loseAnimation", "loadingAnimation", "instructionsBackgroundImage", "expiredBackgroundImage",
    "errorBackgroundImage", "playLaterPopUpImage", "dashboardCardImage",
)

internal fun StandInServer.gameContentRoutes() {
    // Storing a scheme: PUT /content/games/{identifier} with its fields (see gameSchemes).
    route("PUT", "/content/games/") { request ->
        val identifier = request.path.removePrefix("/content/games/")
        val scheme = JsonParser.parseString(request.body).asJsonObject
        gameSchemes[identifier] = scheme
        StandInServer.Response(200, Gson().toJson(scheme))
    }
}

/** The content type "game", as the delivery API describes it. */
internal fun gameContentTypes(): List<JsonObject> = listOf(JsonObject().apply {
    fun field(id: String, type: String, linkType: String? = null) = JsonObject().apply {
        addProperty("id", id)
        addProperty("name", id)
        addProperty("type", type)
        linkType?.let { addProperty("linkType", it) }
    }
    add("sys", JsonObject().apply { addProperty("type", "ContentType"); addProperty("id", "game") })
    addProperty("name", "game")
    addProperty("displayField", "identifier")
    add("fields", JsonArray().apply {
        add(field("identifier", "Symbol"))
        GAME_TEXT_FIELDS.forEach { add(field(it, "Symbol")) }
        GAME_MEDIA_FIELDS.forEach { add(field(it, "Link", "Entry")) }
    })
})

/** Every stored scheme as the entries (game, its media) and assets (the files) a sync delivers. */
internal fun StandInServer.gameSyncedItems(): List<JsonElement> {
    val items = mutableListOf<JsonElement>()
    for ((identifier, scheme) in gameSchemes.toSortedMap()) {
        val schemeId = "game-$identifier"
        val fields = mutableMapOf<String, JsonElement?>("identifier" to JsonParser.parseString(Gson().toJson(identifier)))
        GAME_TEXT_FIELDS.forEach { fields[it] = scheme.get(it) }
        for (media in GAME_MEDIA_FIELDS) {
            val url = scheme.get("${media}Url")?.asString ?: continue
            val mediaId = "$schemeId-$media"
            items += resource("Asset", "$mediaId-file", null, mapOf(
                "title" to JsonParser.parseString(Gson().toJson(media)),
                "file" to JsonObject().apply {
                    // protocol-relative, as the content service's asset host gives it (Vault prefixes "https:")
                    addProperty("url", url.removePrefix("https:").removePrefix("http:"))
                    addProperty("fileName", url.substringAfterLast('/'))
                    addProperty("contentType", if (media.endsWith("Animation")) "application/json" else "image/png")
                },
            ))
            items += resource("Entry", mediaId, "multiplatformMedia", mapOf(
                "title" to JsonParser.parseString(Gson().toJson(media)),
                "phoneMedia" to link("Asset", "$mediaId-file"),
                "tabletMedia" to link("Asset", "$mediaId-file"),
            ))
            fields[media] = link("Entry", mediaId)
        }
        items += resource("Entry", schemeId, "game", fields)
    }
    return items
}
