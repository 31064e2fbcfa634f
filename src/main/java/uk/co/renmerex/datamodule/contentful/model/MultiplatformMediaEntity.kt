/*
 * Holds a Vault entry of content type "multiplatformMedia": a title plus separate phone and tablet
 * media assets.
 */
package uk.co.renmerex.datamodule.contentful.model

import androidx.annotation.Keep
import com.contentful.vault.Asset
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@Keep
@ContentType("multiplatformMedia")
class MultiplatformMediaEntity : Resource() {
    @Field
    lateinit var title: String

    @Field
    lateinit var phoneMedia: Asset

    @Field
    lateinit var tabletMedia: Asset

    /**
     * Field id constants; the helper's setField matches on these same strings.
     */
    class Fields : BaseFields() {
        companion object {
            const val TITLE = "title"
            const val PHONE_MEDIA = "phoneMedia"
            const val TABLET_MEDIA = "tabletMedia"
        }
    }
}
