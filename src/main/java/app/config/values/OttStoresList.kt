/*
 * Wraps a list of OttStores.OttStore entries as its own type.
 */
package app.config.values

import unnamed.OttStores

@JvmInline
value class OttStoresList(val value: List<OttStores.OttStore>)
