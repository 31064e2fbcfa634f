/*
 * Clearable store holding the data from the last Contentful sync.
 */
package app.navigation3

import app.store2.Clearable
import uk.co.renmerex.coremodule.contentful.LastContentfulSyncData

interface ContentfulSyncStore : Clearable {

    var data: LastContentfulSyncData

}
