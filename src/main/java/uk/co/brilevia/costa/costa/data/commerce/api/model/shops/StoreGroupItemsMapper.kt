/*
 * Maps each StoreGroupResponse item's id to its group name, and gives an empty map when items is
 * null.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.shops

import app.mapping.Mapper

typealias GroupItemId = String

typealias GroupItemName = String

internal object StoreGroupItemsMapper : Mapper<StoreGroupResponse, Map<GroupItemId, GroupItemName>> {

  override fun map(value: StoreGroupResponse): Map<GroupItemId, GroupItemName> =
      value.items?.map { storeItem ->
        val itemId = storeItem.id ?: ""
        val groupName = storeItem.group ?: ""

        // toMap keeps only the last pair for a repeated id, and missing ids all share one key.
        itemId to groupName
      }?.toMap() ?: mapOf()

}
