// Stand-in for the app's backend servers (its REST APIs, its remote configuration, its content
// service), which can't be had here. One small HTTP server on 127.0.0.1; the app reaches it through
// its base-URL setting, the system property `app.apiBase` (see the README). Each part of the app adds
// the endpoints it calls with `route`; every answer is computed from the request and the stored state.
package standin

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

class StandInServer(private val port: Int = 0) {

    class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, List<String>>,
        val body: String,
    ) {
        fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()
    }

    class Response(val status: Int, val json: String)

    private class Route(val method: String, val pathPrefix: String, val handler: (Request) -> Response)

    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null
    private var secureServer: HttpServer? = null
    private val gson = Gson()

    /** The remote configuration: key -> string value, as the remote-config client reads it. */
    val remoteConfig: MutableMap<String, String> = ConcurrentHashMap()

    val baseUrl: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "not started" }.address.port}/"

    /** The same routes over TLS (the content service's asset host is reached over https; see StandInTls.kt). */
    val secureBaseUrl: String
        get() = "https://127.0.0.1:${checkNotNull(secureServer) { "not started" }.address.port}/"

    init {
        route("GET", "/remote-config") { Response(200, gson.toJson(remoteConfig.toSortedMap())) }
        route("PUT", "/remote-config") { request ->
            // a value that is not a JSON string is stored as its JSON text, as the console stores JSON values
            for ((key, value) in JsonParser.parseString(request.body).asJsonObject.entrySet()) {
                remoteConfig[key] = if (value.isJsonPrimitive && value.asJsonPrimitive.isString) value.asString else value.toString()
            }
            Response(200, gson.toJson(remoteConfig.toSortedMap()))
        }
        authRoutes()
        accountRoutes()
        inviteRoutes()
        accountFormsRoutes() // before splashRoutes: its PATCH refuses bodies without fcmToken
        splashRoutes()
        forgotpwRoutes()
        accountSettingsRoutes()
        profileRoutes()
        onboardingRoutes()
        rewardsRoutes()
        settingsRoutes()
        dashboardRoutes()
        commerceRoutes()
        checkoutRoutes() // before cartRoutes: same path prefixes, and it passes on the paths it doesn't know
        cartRoutes()
        menuRoutes()
        gamesRoutes()
        gameContentRoutes()
        backgroundRoutes()
        expressRoutes()
        storeRoutes()
        contactlessRoutes()
        offersRoutes()
    }

    /** Answers [method] requests whose path starts with [pathPrefix]; the longest matching prefix goes first. */
    @Synchronized
    fun route(method: String, pathPrefix: String, handler: (Request) -> Response) {
        routes += Route(method.uppercase(), pathPrefix, handler)
    }

    fun start(): StandInServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
        this.server = server
        secureServer = startSecure { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
        secureServer?.stop(0)
        secureServer = null
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val candidates = synchronized(this) {
            routes.filter { it.method == exchange.requestMethod && path.startsWith(it.pathPrefix) }.sortedByDescending { it.pathPrefix.length }
        }
        val request = Request(
            exchange.requestMethod,
            path,
            parseQuery(exchange.requestURI.rawQuery),
            exchange.requestHeaders,
            exchange.requestBody.readBytes().toString(Charsets.UTF_8),
        )
        // a handler that answers a bare 404 {} leaves the request to the next matching route
        var response = Response(404, "{}")
        try {
            for (route in candidates) {
                response = route.handler(request)
                if (response.status != 404 || response.json != "{}") break
            }
        } catch (e: RuntimeException) {
            response = Response(400, gson.toJson(mapOf("error" to e.toString())))
        }
        val bytes = response.json.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(response.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun parseQuery(rawQuery: String?): Map<String, String> =
        rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val name = it.substringBefore('=')
            val value = it.substringAfter('=', "")
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}

/** Runs the server on its own: `standin.StandInServerKt [port]`, port 8089 by default. */
fun main(args: Array<String>) {
    val server = StandInServer(args.firstOrNull()?.toInt() ?: 8089).start()
    println("Stand-in server at ${server.baseUrl}")
}
