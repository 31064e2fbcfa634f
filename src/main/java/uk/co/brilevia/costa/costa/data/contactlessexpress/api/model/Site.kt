package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are non-null, so a site without siteName or siteNo fails to parse.
 */
@JsonClass(generateAdapter = true)
data class Site(

    @param:Json(name = "siteName")
    val siteName: String,

    @param:Json(name = "siteNo")
    val siteNo: String
)
