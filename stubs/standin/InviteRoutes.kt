// Stand-in for the loyalty service's invite-friends (referral) endpoints (part of the app's backend,
// which can't be had here): a registered account's own promoter code and checking a promoter code against the accounts registered on this server.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject

/** What a referral gives, in beans: the new member's sign-up bonus and the bonus after the first purchase. */
internal object StandInReferrals {
    const val REGISTRATION_BONUS = "50"
    const val FIRST_TRANSACTION_VALUE = "100"
}

internal fun StandInServer.inviteRoutes() {
    val gson = Gson()
    val accountsPath = "/loyalty/v2/accounts/"

    fun error(status: Int, code: String) =
        StandInServer.Response(status, gson.toJson(mapOf("exception" to mapOf("exceptionCode" to code))))

    fun string(body: JsonObject, name: String): String? = body.get(name)?.takeIf { it.isJsonPrimitive }?.asString

    // The account: GET /loyalty/v2/accounts/{username} -> its promoter code and date of birth.
    route("GET", accountsPath) { request ->
        val username = request.path.removePrefix(accountsPath)
        if (username.isEmpty() || '/' in username) return@route StandInServer.Response(404, "{}")
        val account = accounts[username.lowercase()] ?: return@route error(404, "accountNotFound")
        StandInServer.Response(
            200,
            gson.toJson(mapOf("promoterCode" to account.promoterCode, "dateOfBirth" to string(account.request, "dateOfBirth")))
        )
    }

    // The referral terms (PATCH /loyalty/v2/accounts/{username}/permissions {"permissionAttr2": true}) are
    // stored with the account's other permissions (ForgotpwRoutes.kt).

    // A promoter code's check: GET /loyalty/v2/referral?promoterCode=...; a code of a registered
    // account is valid and comes with what the referral gives.
    route("GET", "/loyalty/v2/referral") { request ->
        val code = request.query["promoterCode"].orEmpty().trim()
        val promoter = accounts.values.firstOrNull { code.isNotEmpty() && it.promoterCode.equals(code, ignoreCase = true) }
        if (promoter == null) {
            StandInServer.Response(200, gson.toJson(mapOf("valid" to false)))
        } else {
            val referral = mapOf(
                "beansReferral" to mapOf(
                    "registrationBonus" to StandInReferrals.REGISTRATION_BONUS,
                    "firstTransactionValue" to StandInReferrals.FIRST_TRANSACTION_VALUE,
                )
            )
            val name = string(promoter.request, "firstName") ?: "A friend"
            StandInServer.Response(
                200,
                gson.toJson(
                    mapOf(
                        "valid" to true,
                        "message" to "$name has invited you",
                        "promoterMessage" to "Thanks for inviting a friend",
                        "recipientReferrals" to referral,
                        "promoterReferrals" to referral,
                    )
                )
            )
        }
    }
}
