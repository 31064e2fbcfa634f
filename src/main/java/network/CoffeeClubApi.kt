package network

interface CoffeeClubApi {
    fun execute(
        baseUrl: String = "https://www.cafe-rewards.example/loyalty/app/",
        queryMap: Map<String, String> = mapOf(),
        utmMedium: String,
        utmCampaign: String,
    ): tl.v_2<CoffeeClubResponse>
}
