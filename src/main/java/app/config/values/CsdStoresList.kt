/*
 * Wraps a list of CsdStores.CsdStore entries as its own type.
 */
package app.config.values

import uk.co.renmerex.coremodule.storefinder.model.CsdStores

@JvmInline
value class CsdStoresList(val value: List<CsdStores.CsdStore>)
