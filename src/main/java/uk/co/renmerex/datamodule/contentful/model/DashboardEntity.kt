/*
 * Holds a Vault entry of content type "dashboard": an identifier, a title and an ordered list of
 * linked section entries.
 */
package uk.co.renmerex.datamodule.contentful.model

import androidx.annotation.Keep
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource
import com.contentful.vault.BaseFields

@Keep
@ContentType("dashboard")
class DashboardEntity : Resource() {
    @Field
    lateinit var identifier: String

    @Field
    lateinit var sections: List<DashboardSectionEntity>

    @Field
    lateinit var title: String

    /**
     * Field id strings; each one equals its property name and the FieldMeta ids the helper
     * registers.
     */
    class Fields : BaseFields() {
        companion object {
            const val IDENTIFIER = "identifier"
            const val SECTIONS = "sections"
            const val TITLE = "title"
        }
    }
}
