/*
 * Holds a Vault entry of content type "genericPopUp": a header image asset, header and body text,
 * and one or two button titles.
 */
package uk.co.renmerex.datamodule.contentful.model

import androidx.annotation.Keep
import com.contentful.vault.Asset
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@Keep
@ContentType("genericPopUp")
class GenericPopupEntity : Resource() {

    @Field
    lateinit var identifier: String

    @Field
    lateinit var headerImage: Asset

    @Field
    lateinit var headerText: String

    @Field
    lateinit var bodyText: String

    @Field
    lateinit var primaryButtonTitle: String

    @Field
    @JvmField
    var secondaryButtonTitle: String? = null

    /**
     * Field id constants matching the property names.
     */
    class Fields : BaseFields() {
        companion object {
            const val IDENTIFIER = "identifier"
            const val HEADER_IMAGE = "headerImage"
            const val HEADER_TEXT = "headerText"
            const val BODY_TEXT = "bodyText"
            const val PRIMARY_BUTTON_TITLE = "primaryButtonTitle"
            const val SECONDARY_BUTTON_TITLE = "secondaryButtonTitle"
        }
    }
}
