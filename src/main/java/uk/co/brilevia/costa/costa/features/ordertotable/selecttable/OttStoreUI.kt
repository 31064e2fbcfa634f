/*
 * UI model of a store: its id plus numbered, described tables.
 */
package uk.co.brilevia.costa.costa.features.ordertotable.selecttable

data class OttStoreUI(
    val storeId: String,
    val tables: List<Table>
) {
    data class Table(
        val number: Int,
        val description: String
    )
}
