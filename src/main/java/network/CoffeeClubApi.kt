/*
 * Fetches CoffeeClubContent as an RxJava Single; only the two UTM values lack defaults.
 */
package network

interface CoffeeClubApi {
    fun fetchContent(
        baseUrl: String = "https://www.cafe-rewards.example/loyalty/app/",
        queryMap: Map<String, String> = mapOf(),
        utmMedium: String,
        utmCampaign: String,
    ): io.reactivex.rxjava3.core.Single<links.CoffeeClubContent>
}
