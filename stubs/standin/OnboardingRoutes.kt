// Stand-in for the content service (the content delivery API the app's Vault store syncs from),
// which can't be had here: the onboarding flows stored on this server, served the way the delivery
// API serves a space's content to a sync (its locales, content types and the synced entries and
// assets), under <app.apiBase>contentful/, and one entry by its id (a push's landing). A flow is stored
// with PUT /content/onboardings/{onboardingId}, a landing with PUT /content/landings/{id}.
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

private val onboardingsByServer = WeakHashMap<StandInServer, ConcurrentHashMap<String, JsonArray>>()

/**
 * The onboarding flows this server holds: onboardingId -> its pages, each an object with the
 * onboarding page's fields (pageName, pageBackgroundColor, pageHeadingText, pageSubHeadingText,
 * showSkipAll, primaryButtonTitle, confirmationPrimaryButtonTitle, confirmationSecondaryButtonTitle)
 * and imageUrl, the page image's address.
 */
internal val StandInServer.onboardings: ConcurrentHashMap<String, JsonArray>
    get() = synchronized(onboardingsByServer) { onboardingsByServer.getOrPut(this) { ConcurrentHashMap() } }

private val landingsByServer = WeakHashMap<StandInServer, ConcurrentHashMap<String, JsonObject>>()

/**
 * The push landings this server holds: entry id -> the landing's text fields (title, body, gotItButtonTitle,
 * secondaryButtonTitle, legalCopy, shareButtonTitle, shareSubject, shareContent), heroImageUrl (its image's
 * address) and routeUrl, secondaryButtonRouteUrl (its buttons' links).
 */
internal val StandInServer.landings: ConcurrentHashMap<String, JsonObject>
    get() = synchronized(landingsByServer) { landingsByServer.getOrPut(this) { ConcurrentHashMap() } }

/** The content's only locale, the one the app's space declares. */
private const val LOCALE = "pl-PL"
private const val SPACES = "/contentful/spaces/"

/**
 * What the server holds from the start (the app never writes content): the new users' flow that
 * registering leads to.
 */
private const val SEED = """{"new_users": [
  {"pageName": "Collect", "pageBackgroundColor": "#6D1F37", "pageHeadingText": "Collect beans",
   "pageSubHeadingText": "Scan your card with every drink.", "imageUrl": "", "primaryButtonTitle": "Next"},
  {"pageName": "Rewards", "pageBackgroundColor": "#6D1F37", "pageHeadingText": "Get rewards",
   "pageSubHeadingText": "Swap your beans for free drinks.", "imageUrl": "", "primaryButtonTitle": "Get started"}
]}"""

internal fun StandInServer.onboardingRoutes() {
    val gson = Gson()
    for ((onboardingId, pages) in JsonParser.parseString(SEED).asJsonObject.entrySet()) {
        onboardings[onboardingId] = pages.asJsonArray
    }

    fun type(item: JsonElement) = item.asJsonObject.getAsJsonObject("sys").get("type").asString

    fun array(items: List<JsonElement>, includes: List<JsonElement> = emptyList()) = StandInServer.Response(200, gson.toJson(JsonObject().apply {
        add("sys", JsonObject().apply { addProperty("type", "Array") })
        addProperty("total", items.size)
        // Collection answers always report skip 0 and limit 1000 and hold every item, whatever
        // skip or limit the query asks for, unlike the Contentful delivery API, which pages a
        // collection by those parameters and reports the values it used.
        addProperty("skip", 0)
        addProperty("limit", 1000)
        add("items", JsonArray().apply { items.forEach { add(it) } })
        add("includes", JsonObject().apply {
            includes.groupBy(::type).forEach { (type, linked) -> add(type, JsonArray().apply { linked.forEach { add(it) } }) }
        })
    }))

    fun field(id: String, type: String, linkType: String? = null, arrayOf: String? = null) = JsonObject().apply {
        addProperty("id", id)
        addProperty("name", id)
        addProperty("type", type)
        linkType?.let { addProperty("linkType", it) }
        arrayOf?.let { add("items", JsonObject().apply { addProperty("type", "Link"); addProperty("linkType", it) }) }
    }

    fun contentType(id: String, vararg fields: JsonObject) = JsonObject().apply {
        add("sys", JsonObject().apply { addProperty("type", "ContentType"); addProperty("id", id) })
        addProperty("name", id)
        addProperty("displayField", fields.first().get("id").asString)
        add("fields", JsonArray().apply { fields.forEach { add(it) } })
    }

    val contentTypes = listOf(
        contentType("onboarding", field("onboardingId", "Symbol"), field("pages", "Array", arrayOf = "Entry"), field("pageCount", "Symbol")),
        contentType(
            "onboardingPage", field("pageName", "Symbol"), field("pageBackgroundColor", "Symbol"),
            field("pageHeadingText", "Symbol"), field("pageSubHeadingText", "Symbol"), field("pageImage", "Link", "Entry"),
            field("showSkipAll", "Boolean"), field("primaryButtonTitle", "Symbol"),
            field("confirmationPrimaryButtonTitle", "Symbol"), field("confirmationSecondaryButtonTitle", "Symbol"),
        ),
        contentType("multiplatformMedia", field("title", "Symbol"), field("phoneMedia", "Link", "Asset"), field("tabletMedia", "Link", "Asset")),
        contentType(
            "landing", field("title", "Symbol"), field("body", "Text"), field("heroImage", "Link", "Asset"),
            field("gotItButtonTitle", "Symbol"), field("secondaryButtonTitle", "Symbol"), field("secondaryButtonRoute", "Link", "Entry"),
            field("legalCopy", "Text"), field("route", "Link", "Entry"), field("shareButtonTitle", "Symbol"),
            field("shareSubject", "Symbol"), field("shareContent", "Text"),
        ),
    )

    /** Every stored landing as its entry, its buttons' route entries and its image's asset. */
    fun landingItems(): List<JsonElement> = landings.flatMap { (id, landing) ->
        val imageUrl = landing.get("heroImageUrl")?.asString.orEmpty()
        val routes = listOf("route" to "routeUrl", "secondaryButtonRoute" to "secondaryButtonRouteUrl").filter { landing.has(it.second) }
        val texts = landing.entrySet().filter { !it.key.endsWith("Url") }.associate { it.key to it.value }
        listOf(resource("Asset", "$id-hero", null, mapOf("title" to landing.get("title"), "file" to JsonObject().apply {
            addProperty("url", imageUrl.removePrefix("https:").removePrefix("http:")) // protocol-relative, as the asset host gives it
            addProperty("fileName", imageUrl.substringAfterLast('/'))
            addProperty("contentType", "image/png")
        }))) + routes.map { (field, url) -> resource("Entry", "$id-$field", "route", mapOf("url" to landing.get(url))) } +
            resource("Entry", id, "landing", texts + ("heroImage" to link("Asset", "$id-hero")) +
                routes.associate { (field, _) -> field to link("Entry", "$id-$field") })
    }

    /** Every stored flow as the entries (flow, pages, media) and assets (images) a sync delivers. */
    fun syncedItems(): List<JsonElement> = onboardings.toSortedMap().flatMap { (onboardingId, pages) ->
        val items = mutableListOf<JsonElement>()
        val pageLinks = JsonArray()
        pages.forEachIndexed { index, element ->
            val page = element.asJsonObject
            val pageId = "$onboardingId-page-$index"
            val imageUrl = page.get("imageUrl")?.asString.orEmpty()
            items += resource("Asset", "$pageId-image", null, mapOf(
                "title" to gson.toJsonTree(page.get("pageName")?.asString),
                "file" to JsonObject().apply {
                    addProperty("url", imageUrl)
                    addProperty("fileName", imageUrl.substringAfterLast('/'))
                    addProperty("contentType", "image/png")
                },
            ))
            items += resource("Entry", "$pageId-media", "multiplatformMedia", mapOf(
                "title" to page.get("pageName"),
                "phoneMedia" to link("Asset", "$pageId-image"),
                "tabletMedia" to link("Asset", "$pageId-image"),
            ))
            val fields = page.entrySet().filter { it.key != "imageUrl" }.associate { it.key to it.value } +
                ("pageImage" to link("Entry", "$pageId-media"))
            items += resource("Entry", pageId, "onboardingPage", fields)
            pageLinks.add(link("Entry", pageId))
        }
        items += resource("Entry", "onboarding-$onboardingId", "onboarding", mapOf(
            "onboardingId" to gson.toJsonTree(onboardingId),
            "pages" to pageLinks,
            "pageCount" to gson.toJsonTree(pages.size().toString()),
        ))
        items
    }

    // Storing a flow: PUT /content/onboardings/{onboardingId} with its pages (a JSON array).
    route("PUT", "/content/onboardings/") { request ->
        val onboardingId = request.path.removePrefix("/content/onboardings/")
        val pages = JsonParser.parseString(request.body).asJsonArray
        onboardings[onboardingId] = pages
        StandInServer.Response(200, gson.toJson(pages))
    }

    // Storing a landing: PUT /content/landings/{id} with its fields (see landings).
    route("PUT", "/content/landings/") { request ->
        val landing = JsonParser.parseString(request.body).asJsonObject
        landings[request.path.removePrefix("/content/landings/")] = landing
        StandInServer.Response(200, gson.toJson(landing))
    }

    // The delivery API: GET /contentful/spaces/{space}/environments/{environment}/{locales|content_types|sync|entries}
    route("GET", SPACES) { request ->
        val rest = request.path.removePrefix(SPACES).split('/')
        // The space and environment segments are never compared with anything, and no access token
        // is asked for, so any space answers with the same content, where the Contentful delivery
        // API refuses a request without a valid token and answers an unknown space with 404.
        if (rest.size != 4 || rest[1] != "environments") return@route StandInServer.Response(404, "{}")
        when (rest[3]) {
            "locales" -> array(listOf(JsonObject().apply {
                add("sys", JsonObject().apply { addProperty("type", "Locale"); addProperty("id", "pl") })
                addProperty("code", LOCALE)
                addProperty("name", "Polish")
                addProperty("default", true)
            }))
            "content_types" -> array(contentTypes + dashboardContentTypes() + gameContentTypes())
            // One entry by its id (entries?sys.id=), with the entries and assets it may link to as includes.
            "entries" -> {
                val all = syncedItems() + dashboardSyncedItems() + gameSyncedItems() + landingItems()
                val found = all.filter { type(it) == "Entry" && it.asJsonObject.getAsJsonObject("sys").get("id").asString == request.query["sys.id"] }
                // Every other stored resource goes into the includes, linked or not, where the
                // Contentful delivery API includes only the entries and assets the found entries
                // link to, down to the requested include depth.
                array(found, all - found.toSet())
            }
            // An initial sync and each later one (sync_token) deliver everything stored now.
            "sync" -> StandInServer.Response(200, gson.toJson(JsonObject().apply {
                add("sys", JsonObject().apply { addProperty("type", "Array") })
                add("items", JsonArray().apply { (syncedItems() + dashboardSyncedItems() + gameSyncedItems()).forEach { add(it) } })
                addProperty("nextSyncUrl", "${request.header("Host")?.let { "http://$it" }.orEmpty()}${request.path}?sync_token=${onboardings.hashCode()}")
            }))
            else -> StandInServer.Response(404, "{}")
        }
    }
}
