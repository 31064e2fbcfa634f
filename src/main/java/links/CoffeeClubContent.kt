package links

/** A link made for sharing (network.CoffeeClubApi's result): [link] is the short link's text. */
data class CoffeeClubContent(val link: String)
